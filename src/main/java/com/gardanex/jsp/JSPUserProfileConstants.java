/*
 * Holds the property key strings under which a user's profile data is stored, each beginning with
 * "ims.userinfo.". The private constructor means the class is never instantiated; callers only
 * read its constants.
 */
package com.gardanex.jsp;

public class JSPUserProfileConstants {

    /** configuration properties
     *
     */

    public static final String USER_INFO_NAME        =   "ims.userinfo.name";
    public static final String USER_INFO_TYPE        =   "ims.userinfo.type";
    public static final String USER_INFO_LOGIN       =   "ims.userinfo.login";
    public static final String USER_INFO_ID          =   "ims.userinfo.id";
    public static final String USER_INFO_DOMAIN      =   "ims.userinfo.domain";
    public static final String USER_INFO_PROJECTACL  =   "ims.userinfo.acl.project";
    public static final String USER_INFO_REPORTACL   =   "ims.userinfo.acl.report";
    public static final String USER_INFO_SESSION     =   "ims.userinfo.session";
    private JSPUserProfileConstants() { }

}
