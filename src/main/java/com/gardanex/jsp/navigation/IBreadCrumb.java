package com.gardanex.jsp.navigation;

import java.util.Properties;

/**
 * Interface for BreadCrumb implementations
 */
public interface IBreadCrumb {
    /**
     *
     * @param t BreadCrumb page title
     */
    void setTitle(String t);

    /**
     *
     * @return page link href title
     */
    String getTitle();

    /**
     *
     * @param u BreadCrumb page url
     */
    void setURL(String u);

    /**
     *
     * @return page url link href
     */
    String getURL();

    /**
     *
     * @param name page property name
     * @param value page property value
     */
    void setProperty(String name, String value);

    /**
     *
     * @param name page property name
     * @return page property value
     */
    String getProperty(String name);

    /**
     *
     * @return page properties
     */
    Properties getProperties();

    /**
     *
     * @param bc object to compare with self
     * @return true, if obj if a BreadCrumb having same page title/page url
     */
    boolean equals(IBreadCrumb bc);

    /**
     *
     * @param title page title
     * @param url page url
     * @return true, if title and url is same as self
     */
    boolean equals(String title, String url);

    /**
     *
     * @return page stringified value
     */
    @Override
    String toString();

    /**
     *
     * @return page stringified value including properties
     */
    String toFullString();
}
