/*
 * The response for MessageCode; it adds no fields to BaseResult.
 */
package com.lordenor.studentend.ui.login.entity;

import com.lordenor.studentend.bean.BaseResult;

public class MassgeEntity extends BaseResult {
}
