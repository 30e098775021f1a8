package com.igaworks.adpopcorn.model.wall;

/**
 * What a video ad load reports to its listener.
 */
public class CampaignModel {
}
