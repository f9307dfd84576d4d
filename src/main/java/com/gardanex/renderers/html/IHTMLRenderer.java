/*
 * Contract for objects that render themselves as HTML, in display or edit form, with or without a
 * name.
 */
package com.gardanex.renderers.html;

public interface IHTMLRenderer {

    public String toHTML();
    public String toHTML(String name);
    public String toEditHTML();
    public String toEditHTML(String name);

}
