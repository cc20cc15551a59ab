/*
 * Carries no fields, so an instance conveys only its type.
 */
package com.jalnetor.edu.gardener.api.data.bean;

public class PasswordResetEvent {
}
