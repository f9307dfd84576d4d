/*
 * Builds HTML fragments for form fields that carry Dojo dijit attributes, for a page to embed.
 * Each static method assembles one string in a StringBuffer, with caller values concatenated
 * directly into attribute values and element text. The methods share no state, so they can be
 * called in any order. Only the two slider overloads call each other, with the shorter one passing
 * no top labels. A main method prints a sample text input built from two command-line arguments.
 */
package com.gardanex.jsp.util;

import java.util.List;

public final class DojoUI {

    /**
     * The class is used only through static methods, and the private constructor keeps it from
     * being instantiated.
     */
    private DojoUI() {

    }

    /**
     * Emits one required ValidationTextBox with a fixed width of 100px. The placeholder, msg and
     * invalidmsg values land inside single-quoted values in data-dojo-props, which itself sits in
     * a double-quoted attribute.
     */
    public static String renderTextInput(String id, String name, String placeholder, String msg, String invalidmsg) {
        StringBuffer htmlout = new StringBuffer();

        htmlout.append("<input type=\"text\" required=\"true\" name=\"" + name + "\" id=\"" + id + "\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
        htmlout.append("    data-dojo-props=\"placeholder:'" + placeholder + "',\n");
        htmlout.append("                     promptMessage:'" + msg + "',\n");
        htmlout.append("                     invalidMessage:'" + invalidmsg + "',\n");
        htmlout.append("                     intermediateChanges: false,\n");
        htmlout.append("                     style:'width: 100px'\" />\n");

        return htmlout.toString();
    }

    /**
     * Derives four field names from one base by suffix. With id and name "pt", the form holds pt_h
     * and pt_w for the numbers and pt_hu and pt_wu for their units, so the code reading the post
     * must use these suffixes. Each number box allows at most three characters.
     */
    public static String renderHeightWeightInput(String id, String name) {
        StringBuffer htmlout = new StringBuffer();

        htmlout.append("Height: <input type=\"text\" required=\"true\" name=\"" + name + "_h" + "\" id=\"" + id + "_h" + "\" maxlength=\"3\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
        htmlout.append("    data-dojo-props=\"placeholder:'Patient Height',\n");
        htmlout.append("                     promptMessage:'Enter Height',\n");
        htmlout.append("                     invalidMessage:'Please enter Height.',\n");
        htmlout.append("                     intermediateChanges: false,\n");
        htmlout.append("                     style:'width: 40px'\" />\n");
        htmlout.append("<select name=\"" + name + "_hu" + "\" id=\"" + id + "_hu" + "\">\n");
        htmlout.append("    <option value=\"I\">inches</option>\n");
        htmlout.append("    <option value=\"C\">cm</option>\n");
        htmlout.append("</select>\n");
        htmlout.append("&nbsp;&nbsp;&nbsp;\n");

        htmlout.append("Weight: <input type=\"text\" required=\"true\" name=\"" + name + "_w" + "\" id=\"" + id + "_w" + "\" maxlength=\"3\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
        htmlout.append("    data-dojo-props=\"placeholder:'Patient Weight',\n");
        htmlout.append("                     promptMessage:'Enter Weight',\n");
        htmlout.append("                     invalidMessage:'Please enter Weight.',\n");
        htmlout.append("                     intermediateChanges: false,\n");
        htmlout.append("                     style:'width: 40px'\" />\n");
        htmlout.append("<select name=\"" + name + "_wu" + "\" id=\"" + id + "_wu" + "\">\n");
        htmlout.append("    <option value=\"I\">Lbs</option>\n");
        htmlout.append("    <option value=\"C\">Kgs</option>\n");
        htmlout.append("</select>\n");

        return htmlout.toString();
    }

    /**
     * Variant that splits height into feet (suffix _hf) and inches (suffix _hi), marked by prime
     * and double prime entities, with no height unit select. The weight part matches
     * renderHeightWeightInput, including the _w and _wu names.
     */
    public static String renderHeightFIWeightInput(String id, String name) {
        StringBuffer htmlout = new StringBuffer();

        htmlout.append("Height: <input type=\"text\" required=\"true\" name=\"" + name + "_hf" + "\" id=\"" + id + "_hf" + "\" maxlength=\"3\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
        htmlout.append("    data-dojo-props=\"placeholder:'Patient Height Feet',\n");
        htmlout.append("                     promptMessage:'Enter Height Feet',\n");
        htmlout.append("                     invalidMessage:'Please enter Height Feet.',\n");
        htmlout.append("                     intermediateChanges: false,\n");
        htmlout.append("                     style:'width: 40px'\" />\n");
        htmlout.append("&nbsp;&#8242;\n");
        htmlout.append("&nbsp;<input type=\"text\" required=\"true\" name=\"" + name + "_hi" + "\" id=\"" + id + "_hi" + "\" maxlength=\"3\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
        htmlout.append("    data-dojo-props=\"placeholder:'Patient Height Inches',\n");
        htmlout.append("                     promptMessage:'Enter Height Inches',\n");
        htmlout.append("                     invalidMessage:'Please enter Height Inches.',\n");
        htmlout.append("                     intermediateChanges: false,\n");
        htmlout.append("                     style:'width: 40px'\" />\n");
        htmlout.append("&nbsp;&#8243;\n");
        htmlout.append("&nbsp;&nbsp;&nbsp;\n");

        htmlout.append("Weight: <input type=\"text\" required=\"true\" name=\"" + name + "_w" + "\" id=\"" + id + "_w" + "\" maxlength=\"3\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
        htmlout.append("    data-dojo-props=\"placeholder:'Patient Weight',\n");
        htmlout.append("                     promptMessage:'Enter Weight',\n");
        htmlout.append("                     invalidMessage:'Please enter Weight.',\n");
        htmlout.append("                     intermediateChanges: false,\n");
        htmlout.append("                     style:'width: 40px'\" />\n");
        htmlout.append("<select name=\"" + name + "_wu" + "\" id=\"" + id + "_wu" + "\">\n");
        htmlout.append("    <option value=\"I\">Lbs</option>\n");
        htmlout.append("    <option value=\"C\">Kgs</option>\n");
        htmlout.append("</select>\n");

        return htmlout.toString();
    }



    /*************************************************************************
     * select for single entry
     * Parameters
     * id: <select id="#id#">
     * name: <select name="#name#">
     *
     */
    public static String renderSelectInput(String id, String name, List<String> opv, List<String> opd) {
        StringBuffer htmlout = new StringBuffer();


        htmlout.append("<select name=\"" + name + "\" id=\"" + id + "\" data-dojo-type=\"dijit/form/Select\">\n");
        // opv gives option values and opd their labels by position. opd needs at least as many
        // entries as opv or get throws IndexOutOfBoundsException, extra labels are ignored, and an
        // empty opv yields an empty select.
        for (int i = 0; i < opv.size(); i++) {
            htmlout.append("    <option value=\"" + opv.get(i) + "\">" + opd.get(i) + "</option>\n");
        }
        htmlout.append("</select>\n");
        return htmlout.toString();
    }


    public static String renderRadioInputVertical(String id, String name, List<String> opv, List<String> opd) {
        StringBuffer htmlout = new StringBuffer();

        // Every button shares name, so they form one group, and each is followed by a line break.
        // Each id appends the lowercased value, e.g. id "sex" with value "M" gives "sex_m", so two
        // values differing only in case get the same id. The list-length rule of renderSelectInput
        // applies here too.
        for (int i = 0; i < opv.size(); i++) {
            htmlout.append("<input type=\"radio\" data-dojo-type=\"dijit/form/RadioButton\" name=\"" + name + "\" id=\"" + id + "_" + opv.get(i).toLowerCase() + "\" value=\"" + opv.get(i) + "\"/> " + opd.get(i) + "<br/>\n");
        }

        return htmlout.toString();
    }

    public static String renderRadioInputHorizontal(String id, String name, List<String> opv, List<String> opd) {

        StringBuffer htmlout = new StringBuffer();
        for (int i = 0; i < opv.size(); i++) {
            // Same as the vertical form, but buttons are separated by three non-breaking spaces
            // instead of line breaks.
            htmlout.append("<input type=\"radio\" data-dojo-type=\"dijit/form/RadioButton\" name=\"" + name + "\" id=\"" + id + "_" + opv.get(i).toLowerCase() + "\" value=\"" + opv.get(i) + "\"/> " + opd.get(i) + "&nbsp;&nbsp;&nbsp;\n");
        }

        return htmlout.toString();
    }

    public static String renderNumSpinnerInput(String id, String name, String units, int v, int minv, int maxv) {

        StringBuffer htmlout = new StringBuffer();
        htmlout.append("<input data-dojo-type=\"dijit/form/NumberSpinner\"\n");
        htmlout.append("    id=\"" + id + "\"\n");
        htmlout.append("    value=\"" + v + "\"\n");
        // places:0 limits the spinner to whole numbers between minv and maxv, and smallDelta 1
        // steps by one. v is written as given and is not checked against that range here.
        htmlout.append("    data-dojo-props=\"smallDelta:1, constraints:{min:" + minv + ",max:" + maxv + ",places:0}\"\n");
        htmlout.append("    name=\"" + name + "\" /> " + units + "\n");

        return htmlout.toString();
    }

    public static String renderSliderInput(String id, String name, String units, List<String> bottommarks, int v, int minv, int maxv, int incv) {
        // Passing null for topmarks makes the full overload skip the top label list.
        return renderSliderInput(id, name, units, null, bottommarks, v, minv, maxv, incv);
    }

    public static String renderSliderInput(String id, String name, String units, List<String> topmarks, List<String> bottommarks, int v, int minv, int maxv, int incv) {

        StringBuffer htmlout = new StringBuffer();

        htmlout.append("<div id=\"" + id + "\"\n");
        htmlout.append("    style=\"width:400px;\"\n");
        htmlout.append("    name=\"" + name + "\"\n");
        htmlout.append("    data-dojo-type=\"dijit/form/HorizontalSlider\"\n");
        htmlout.append("    data-dojo-props=\"value:" + v + ",\n");

        htmlout.append("    minimum: " + minv + ",\n");
        htmlout.append("    maximum:" + maxv + ",\n");

        // incv is passed as discreteValues, the number of positions the slider snaps to; e.g.
        // minimum 0, maximum 10 and incv 11 give steps of 1.
        htmlout.append("    discreteValues:" + incv + ",\n");
        htmlout.append("    intermediateChanges:true,\n");
        htmlout.append("    showButtons:false\">\n");

        if (topmarks != null) {
            htmlout.append("    <ol data-dojo-type=\"dijit/form/HorizontalRuleLabels\" container=\"topDecoration\"\n");
            htmlout.append("        style=\"height:1.5em;font-size:75%;color:gray;\">\n");
            for (String m : topmarks) {
                htmlout.append("        <li>" + m + "</li>\n");
            }
            htmlout.append("    </ol>\n");


        }

        // The bottom rule always draws 13 ticks, whatever the number of bottommarks. bottommarks
        // must not be null, since the loop below iterates over it.
        htmlout.append("    <div data-dojo-type=\"dijit/form/HorizontalRule\" container=\"bottomDecoration\"\n");
        htmlout.append("        count=13 style=\"height:5px;\"></div>\n");
        htmlout.append("    <ol data-dojo-type=\"dijit/form/HorizontalRuleLabels\" container=\"bottomDecoration\"\n");
        htmlout.append("        style=\"height:1em;font-size:75%;color:gray;\">\n");


        for (String m : bottommarks) {
            htmlout.append("        <li>" + m + "</li>\n");
        }
        htmlout.append("    </ol>\n");
        htmlout.append("</div> " + units + "\n");

        // The full markup is also written to standard output on every call.
        System.out.println("renderSliderInput HTML\n" + htmlout.toString());

        return htmlout.toString();
    }

    public static void main(final String args[]) {
        try {
            // Missing arguments raise ArrayIndexOutOfBoundsException, which the catch prints to
            // standard output instead of ending with an uncaught error.
            System.out.println("text input " + renderTextInput(args[0], args[1], "my place holder", "my message", "my invalid msg"));
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }
}
