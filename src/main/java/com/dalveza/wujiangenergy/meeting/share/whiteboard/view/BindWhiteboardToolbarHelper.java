/*
 * Forwards annotation toolbar events to one WhiteBoardCell: each bind method registers an
 * anonymous listener on a toolbar, and each callback first notifies the optional state listener,
 * then calls the matching handle method on the cell. The state listener and the cell may each be
 * null, and a call is skipped when its target is absent. The screen-share binding also shows the
 * cell when marking opens, hides it when marking closes, and closes marking when sharing stops.
 */
package com.dalveza.wujiangenergy.meeting.share.whiteboard.view;

import android.content.Context;
import android.view.View;

import com.dalveza.wujiangenergy.meeting.annotation.BaseWhiteboardToolbarListener;
import com.dalveza.wujiangenergy.meeting.annotation.MarkToolbar;
import com.dalveza.wujiangenergy.meeting.annotation.ShareContentStateChangeListener;
import com.dalveza.wujiangenergy.meeting.annotation.ShareScreenMarkToolbar;
import com.dalveza.wujiangenergy.meeting.annotation.ShareScreenStateChangeListener;
import com.dalveza.wujiangenergy.meeting.annotation.ShareScreenToolbarListener;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.PenType;

/**
 * <p>
 * 把annotation中的相应事件绑定在whiteboard对应的处理方法上
 * </p>
 */
public class BindWhiteboardToolbarHelper {
	/**
	 * Target of every forwarded event; it is null-checked in each callback rather than here.
	 */
	private WhiteBoardCell whiteBoardCell;

	public BindWhiteboardToolbarHelper(WhiteBoardCell whiteBoardCell) {
		this.whiteBoardCell = whiteBoardCell;
	}

	/**
	 * <p>
	 * 把标注工具条的事件传递给whiteboard
	 * </p>
	 * 
	 * @param markToolbar
	 * @param listener
	 */
	public void bindMarkToolbar(MarkToolbar markToolbar, final ShareContentStateChangeListener listener) {
		markToolbar.addWhiteboardToolbarListener(new BaseWhiteboardToolbarListener() {
			@Override
			public void onOpenMark(PenType type, int color) {
				if (listener != null) {
					// The state listener is told before the cell, so observers learn that
					// annotation started even when the cell is null.
					listener.onOpenAnnotation();
				}
				if (whiteBoardCell != null) {
					whiteBoardCell.handleOpenMark(type, color);
				}
			}

			@Override
			public void onCloseMark() {
				if (listener != null) {
					listener.onPauseAnnotation();
				}
				if (whiteBoardCell != null) {
					whiteBoardCell.handleCloseMark();
				}
			}

			@Override
			public void onPenStateChanged(PenType penType, int color) {
				if (whiteBoardCell != null) {
					whiteBoardCell.handlePenStateChanged(penType, color);
				}
			}

			@Override
			public void onClearAll() {
				if (whiteBoardCell != null) {
					whiteBoardCell.handleClearAll();
				}
			}
		});
	}
	
	/**
	 * <p>
	 * 把屏幕共享标注工具条的事件传递给whiteboard，打开/关闭标注时同时显示/隐藏whiteboard
	 * </p>
	 * 
	 * @param context
	 * @param shareScreenMarkToolbar
	 * @param listener
	 */
	public void bindShareScreenMarkToolbar(final Context context,
			ShareScreenMarkToolbar shareScreenMarkToolbar, final ShareScreenStateChangeListener listener) {
		shareScreenMarkToolbar.addWhiteboardToolbarListener(new ShareScreenToolbarListener() {
			@Override
			public void onBackApp() {
				if (listener != null) {
					// onBackApp reaches only the state listener; the whiteboard cell is not
					// involved.
					listener.onBackApp(context);
				}
			}
			
			@Override
			public void onStopShare() {
				if (listener != null) {
					listener.onStopShare();
				}
				if (whiteBoardCell != null) {
					// Stopping the share also ends marking on the cell, but unlike onCloseMark it
					// leaves the cell's visibility unchanged.
					whiteBoardCell.handleCloseMark();
				}
			}
			
			@Override
			public void onOpenMark(PenType type, int color) {
				if (listener != null) {
					listener.onOpenAnnotation();
				}
				if (whiteBoardCell != null) {
					whiteBoardCell.handleOpenMark(type, color);
					// Shown only after handleOpenMark, so the cell already has its pen type and
					// color when it appears.
					whiteBoardCell.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onCloseMark() {
				if (listener != null) {
					listener.onPauseAnnotation();
				}
				if (whiteBoardCell != null) {
					whiteBoardCell.handleCloseMark();
					// GONE rather than INVISIBLE, so the hidden whiteboard takes no layout space.
					whiteBoardCell.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPenStateChanged(PenType penType, int color) {
				if (whiteBoardCell != null) {
					whiteBoardCell.handlePenStateChanged(penType, color);
				}
			}

			@Override
			public void onClearAll() {
				if (whiteBoardCell != null) {
					whiteBoardCell.handleClearAll();
				}
			}
		});
	}
}
