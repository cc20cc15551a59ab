/*
 * Wraps a single session key string in one public field.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

public class SessionKeyResult {
    public String sessionKey;
}
