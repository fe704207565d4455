/*
 * Empty class in the app package with no fields or methods.
 */
package com.dalveza.blswlm;

public class DataBindingInfo {
}
