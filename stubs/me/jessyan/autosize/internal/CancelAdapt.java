/* Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize), which no registry here serves:
 * marks a screen that AutoSize leaves unscaled. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
