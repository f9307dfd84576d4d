/*
 * Holds one navigation entry: a page title, a URL and a free-form set of string properties.
 * Equality looks only at title and URL, never at the properties, so two crumbs that differ only in
 * properties compare equal.
 */
package com.gardanex.jsp.navigation;

import java.util.Properties;

/**
 * Simple implementation of the BreadCrumb object
 */
public class BreadCrumb implements IBreadCrumb {

    /**
     * unique page title (identifier)
     */
    private String title_;

    /**
     * page URL link
     */
    private String url_;

    /**
     * page properties
     */
    private Properties properties_;

    /**
     *
     * @param title breadcrumb page title
     * @param url breadcrumb url
     */
    public BreadCrumb(String title,String url) {
        // The fields start out empty and are then set through the same setters callers use.
        title_ = "";
        url_ = "";
        properties_ = new Properties();
        setTitle(title);
        setURL(url);
    }

    @Override
    public void setTitle(final String t) {
        title_ = t;
    }

    @Override
    public String getTitle() {
        return title_;
    }

    @Override
    public void setURL(final String u) {
        url_ = u;
    }

    @Override
    public String getURL() {
        return url_;
    }

    @Override
    public void setProperty(final String name, final String value) {
        properties_.setProperty(name,value);
    }

    @Override
    public String getProperty(final String name) {
        return properties_.getProperty(name);
    }

    @Override
    public Properties getProperties() {
        // Returns the live Properties object, so changes made through it show up in this crumb.
        return properties_;
    }

    @Override
    public boolean equals(final Object bc) {
        // Compares rendered text, so any object whose toString gives the same "[title] url" form
        // counts as equal, whatever its type.
        return toString().equals(bc.toString());
    }

    @Override
    public boolean equals(final IBreadCrumb bc) {
        return equals(bc.getTitle(),bc.getURL());
    }

    @Override
    public boolean equals(final String title,final String url) {
        if (getTitle().equals(title) && getURL().equals(url)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // For title HOME and URL /home.jsp this gives "[HOME] /home.jsp".
        return new StringBuilder("[").append(getTitle()).append("] ").append(getURL()).toString();
    }

    @Override
    public String toFullString() {
        return new StringBuilder(toString()).append(" P[").append(getProperties().toString()).append("]").toString();
    }


}
