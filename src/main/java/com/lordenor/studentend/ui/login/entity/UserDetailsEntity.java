/*
 * The response for register_user and verification; UserDetailsActivity reads only the inherited
 * code and msg.
 */
package com.lordenor.studentend.ui.login.entity;

import com.lordenor.studentend.bean.BaseResult;

public class UserDetailsEntity extends BaseResult {
}
