package com.gardanex.jsp.navigation;

import java.util.Stack;

/**
 * JSP page BreadCrumbs implementation based on a Stack
 */
public class BreadCrumbs {

    /**
     * breadcrumbs stack
     */
    private Stack<IBreadCrumb> crumbs_;

    /**
     * BreadCrumbs constructor method
     */
    public BreadCrumbs() {
        crumbs_ = new Stack<>();
    }

    /**
     *
     * @return true if crumbs stack is empty
     */
    public boolean empty() {
        return crumbs_.empty();
    }

    /**
     *
     * @param title breadcrumb page title
     * @param url breadcrumb page url
     */
    public void push(final String title, final String url) {
        push(new BreadCrumb(title, url));
    }

    /**
     *
     * @param bc IBreadCrumb object (BreadCrumb)
     */
    public void push(final IBreadCrumb bc) {
        if (crumbs_.empty()) {
            crumbs_.push(bc);
        } else {
            // search calls equals(Object), so a match means the same "[title] url" text; it
            // returns the distance from the top, or -1.
            final int idx = crumbs_.search(bc);
            if (idx < 0) {
                crumbs_.push(bc);
            } else {
                // Pops the crumbs above the earlier match and keeps that existing crumb, so
                // properties set on bc are dropped. HOME,SEARCH,REPORTS plus SEARCH leaves
                // HOME,SEARCH.
                while ((!crumbs_.empty()) && (!bc.equals(crumbs_.peek()))) {
                    crumbs_.pop();
                }
            }
        }
    }

    /**
     *
     * @return current top page
     */
    public IBreadCrumb pop() {
        // Throws EmptyStackException when empty.
        return crumbs_.pop();
    }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        // Iterates bottom to top, so the oldest page is listed first.
        for (IBreadCrumb bc : crumbs_) {
            if (sbuf.length() > 0) {
                sbuf.append(",");
            }
            sbuf.append(bc.toString());
        }
        return sbuf.toString();
    }

    /**
     *
     * @return breadcrumbs stack (including page properties)
     */
    public String toFullString() {
        final StringBuffer sbuf = new StringBuffer();
        for (IBreadCrumb bc : crumbs_) {
            if (sbuf.length() > 0) {
                sbuf.append(",");
            }
            sbuf.append(bc.toFullString());
        }
        return sbuf.toString();
    }
}
