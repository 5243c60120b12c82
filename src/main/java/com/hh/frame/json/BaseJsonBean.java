/*
 * Bean that keeps its properties in one JSON object for subclasses.
 */
package com.hh.frame.json;

import com.eclipsesource.json.JsonObject;

/**
 * 以json对象保存属性的bean
 */
public class BaseJsonBean {
	protected JsonObject jobj = new JsonObject();
}
