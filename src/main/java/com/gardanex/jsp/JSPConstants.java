package com.gardanex.jsp;

/**
 * Constants holder for file names and property keys only; the settings themselves live in the
 * properties files named here.
 */
public class JSPConstants {

    /**
     * JSPConstants root component names
     */
    public static final String CFG_ROOT = "root.properties";

    /**
     * configuration file properties name
     */
    public static final String CFG_FNAME = "rt.properties";


    /**
     * data configuration file properties name
     */
    public static final String CFG_DATA_FNAME = "rtdata.properties";

    /**
     * portal configuration file properties name
     */
    public static final String CFG_PORTAL_FNAME = "rtportal.properties";

    /**
     * default CFG ROOT COMPONENT name
     */
    public static final String DEFAULT_CFG_ROOT      =   "C:\\iMedical\\IMSSRS\\";

    /**
     * default configuration file properties name
     */
    public static final String DEFAULT_CFG_FNAME      =   "rt.properties";


    /**
     * default data configuration file properties name
     */
    public static final String DEFAULT_CFG_DATA_FNAME =   "rtdata.properties";
    /**
     * default portal configuration file properties name
     */
    public static final String DEFAULT_CFG_PORTAL_FNAME =   "rtportal.properties";

    /**
     *  Session user properties (configuration)
     */
    public static final String USER_LOGIN = "login";
    /**
     * Session user keys are plain names, unlike the dotted configuration keys below.
     */
    public static final String USER_HOSPITAL = "hospital";
    public static final String USER_PASSWORD = "password";


    /** configuration properties
     *
     */

    public static final String HREF_STACK = "ims.href.stack";

    /**
     * Dotted keys looked up in the configuration properties; host.* names the server, html.home.*
     * its web address.
     */
    public static final String SERVER_DOMAIN    =   "host.domain.code";
    public static final String SERVER_ID        =   "host.domain.id";
    public static final String SERVER_NAME      =   "host.name";
    public static final String SERVER_HOME      =   "html.home.name";
    public static final String SERVER_IP        =   "html.home.ip";
    public static final String SERVER_IP_DNS1   =   "html.home.ip.dns.1";
    public static final String SERVER_IP_DNS2   =   "html.home.ip.dns.2";
    public static final String SERVER_IP_DOMAIN =   "html.home.ip.domain";
    public static final String SERVER_XML_NS    =   "ims.xml.namespace";
    public static final String SERVER_CONTEXT =   "ims.context";
    public static final String SYSADMIN_TOOLS_ROOT =   "ims.sysadmin.tools.root";

    /**
     * No instances; every member is static.
     */
    private JSPConstants() {}
}
