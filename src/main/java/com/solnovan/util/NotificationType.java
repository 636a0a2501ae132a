/*
 * Shared contract for the notification type enums: each one supplies its type string.
 */
package com.solnovan.util;

public interface NotificationType {

    String getTypeName();
}
