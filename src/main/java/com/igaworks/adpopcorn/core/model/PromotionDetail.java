/*
 * Holds the title, description and share text of a promotion, each starting as "".
 */
package com.igaworks.adpopcorn.core.model;

/**
 * The detail page of a promotion.
 */
public class PromotionDetail {
	public String title = "";
	public String description = "";
	public String shareText = "";

	/**
	 * False until a non-empty title is set; a title set to null makes this throw
	 * NullPointerException.
	 */
	public boolean isValid() { return title.length() > 0; }
	public String getTitle() { return title; }
	public String getDescription() { return description; }
	public String getShareText() { return shareText; }
}
