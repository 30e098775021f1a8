/*
 * Holds one customer-service list entry: four strings and an int type, accessed only through plain
 * getters and setters. The strings start null and type starts at 0.
 */
package com.igaworks.adpopcorn.core.model;

/**
 * One campaign in the customer-service list.
 */
public class ItemEntry {
	public String authKey, key, label, title;
	public int type;

	public String getAuthKey() { return authKey; }
	public String getKey() { return key; }
	public String getLabel() { return label; }
	public String getTitle() { return title; }
	public int getType() { return type; }
	public void setAuthKey(String authKey) { this.authKey = authKey; }
	public void setKey(String key) { this.key = key; }
	public void setLabel(String label) { this.label = label; }
	public void setTitle(String title) { this.title = title; }
	public void setType(int type) { this.type = type; }
}
