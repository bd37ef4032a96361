/*
 * Declares a public class with no fields, methods or behavior.
 */
package com.lantario.wfl.ui;

public class RoundImageView {
}
