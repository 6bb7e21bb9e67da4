/*
 * Declares a bean with no fields or behaviour.
 */
package com.ck.sdk.bean;

public class UserExtraData {
}
