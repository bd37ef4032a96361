package com.lantario.wfl.model;

/**
 * One row of the ad list: the same fields as the ad itself.
 */
public class AdListItem extends AdItem {
}
