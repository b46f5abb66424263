package com.norviria.app.liwushuo.model;

/**
 * Answer envelope of an endpoint whose payload no screen reads.
 */
public class AnnouncementModel extends BaseResponse<Object> {
}
