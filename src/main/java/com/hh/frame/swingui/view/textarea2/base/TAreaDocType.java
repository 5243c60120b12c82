/*
 * Maps each supported syntax style to a "text/..." content-type string, kept in contenType. Most
 * strings follow the form of RSyntaxTextArea's built-in style keys, for example "text/java" and
 * "text/sql". Per the constructor's own comment, formats with no standard type get a custom
 * string, such as "text/hosts" for host-to-address mapping files. The constants carry no other
 * data and no behavior.
 */
package com.hh.frame.swingui.view.textarea2.base;

public enum TAreaDocType {
    SYNTAX_STYLE_NONE("text/plain"),
    SYNTAX_STYLE_C("text/c"),
    SYNTAX_STYLE_CPLUSPLUS("text/cpp"),
    SYNTAX_STYLE_CSS("text/css"),
    SYNTAX_STYLE_CSV("text/csv"),
    SYNTAX_STYLE_DTD("text/dtd"),
    SYNTAX_STYLE_HTML("text/html"),
    SYNTAX_STYLE_INI("text/ini"),
    SYNTAX_STYLE_JAVA("text/java"),
    SYNTAX_STYLE_JAVASCRIPT("text/javascript"),
    SYNTAX_STYLE_JSON("text/json"),    
    SYNTAX_STYLE_JSP("text/jsp"),
    SYNTAX_STYLE_MAKEFILE("text/makefile"),
    SYNTAX_STYLE_MARKDOWN("text/markdown"),
    SYNTAX_STYLE_MXML("text/mxml"),  
    SYNTAX_STYLE_PERL("text/perl"),
    SYNTAX_STYLE_PHP("text/php"), 
    SYNTAX_STYLE_PROPERTIES_FILE("text/properties"),
    SYNTAX_STYLE_PYTHON("text/python"),
    SYNTAX_STYLE_SQL("text/sql"),
    SYNTAX_STYLE_TCL("text/tcl"),
    SYNTAX_STYLE_TYPESCRIPT("text/typescript"),
    SYNTAX_STYLE_UNIX_SHELL("text/unix"),
    SYNTAX_STYLE_VISUAL_BASIC("text/vb"),
    SYNTAX_STYLE_WINDOWS_BATCH("text/bat"),
    SYNTAX_STYLE_XML("text/xml"),

    SYNTAX_STYLE_GO("text/golang"),
    SYNTAX_STYLE_RUBY("text/ruby"),
    SYNTAX_STYLE_RUST("text/rust"),
    SYNTAX_STYLE_HOSTS("text/hosts")
    ;
    public String contenType;

    /**
     * 内容类型，如
     * "text/json"
     * 如果没有对应的文件类型，则用自定义类型，如
     * "text/hosts"    域名ip结构
     *
     */
    TAreaDocType(String contentType) {
        this.contenType = contentType;
    }
}
