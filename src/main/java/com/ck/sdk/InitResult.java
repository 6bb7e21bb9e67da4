/*
 * Carries no data; its arrival alone tells the game init finished.
 */
package com.ck.sdk;

public class InitResult {
}
