/*
 * Two button styles, filled or outlined, offered as a closed set of choices.
 */
package ui;

public enum ButtonVariant {
    Filled, Outlined;}
