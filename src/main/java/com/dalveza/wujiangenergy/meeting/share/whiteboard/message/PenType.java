package com.dalveza.wujiangenergy.meeting.share.whiteboard.message;

/**
 * Pen modes the toolbar hands to the whiteboard together with a color.
 */
public enum PenType {
	OPAQUE,	// 不透明
	TRANSLUCENT,	// 半透明
	ERASER;	// 橡皮擦
}
