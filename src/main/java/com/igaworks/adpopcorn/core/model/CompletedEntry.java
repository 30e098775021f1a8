/*
 * Four text fields of one history row; unlike the other models they have no "" default and stay
 * null until their setters run.
 */
package com.igaworks.adpopcorn.core.model;

/**
 * One row of the history tab.
 */
public class CompletedEntry {
	public String date, item, name, type;

	public void setDate(String date) { this.date = date; }
	public void setItem(String item) { this.item = item; }
	public void setName(String name) { this.name = name; }
	public void setType(String type) { this.type = type; }
	public String getDate() { return date; }
	public String getItem() { return item; }
	public String getName() { return name; }
	public String getType() { return type; }
}
