/*
 * Summarises one notice category for a message list: name, icon, classification key, unread count,
 * and the title and date of its latest message. String getters return "" for null.
 * getLastMessageDateFriendly turns the stored date into text relative to now.
 */
package com.dalveza.blswlm.entity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;

public class NoticeCategory implements Serializable {

	private String name;
	private String icon;
	/**
	 * Classification key for the category. The getter returns "" when it is absent.
	 */
	private String messageClassify;
	/**
	 * Plain int, so a missing value reads as 0 unread.
	 */
	private int unReadCount;
	private String lastMessageTitle;
	private String lastMessageDate;

	public String getName() {
		return name==null?"":name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon==null?"":icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMessageClassify() {
		return messageClassify==null?"":messageClassify;
	}

	public void setMessageClassify(String messageClassify) {
		this.messageClassify = messageClassify;
	}

	public int getUnReadCount() {
		return unReadCount;
	}

	public void setUnReadCount(int unReadCount) {
		this.unReadCount = unReadCount;
	}

	public String getLastMessageTitle() {
		return lastMessageTitle==null?"":lastMessageTitle;
	}

	public void setLastMessageTitle(String lastMessageTitle) {
		this.lastMessageTitle = lastMessageTitle;
	}

	public String getLastMessageDate() {
		return lastMessageDate==null?"":lastMessageDate;
	}
	/**
	 * A blank date gives "". Otherwise the raw string goes to the String overload of
	 * getFriendlyTimeSpanByNow, which does its own parsing. Unlike
	 * LiveUserEntity.getAddTimeFriendly, there is no separate check of a parsed Date here.
	 */
	public String getLastMessageDateFriendly() {

		if(StringUtils.isTrimEmpty(lastMessageDate)){
			return "";
		}
		// The result depends on the current clock, so it should be computed at display time rather
		// than cached.
		return TimeUtils.getFriendlyTimeSpanByNow(lastMessageDate);
	}

	public void setLastMessageDate(String lastMessageDate) {
		this.lastMessageDate = lastMessageDate;
	}

}
