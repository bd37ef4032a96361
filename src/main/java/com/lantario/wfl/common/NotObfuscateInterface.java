/*
 * Empty marker interface with no members, so implementing it adds no behavior.
 */
package com.lantario.wfl.common;

public interface NotObfuscateInterface {
}
