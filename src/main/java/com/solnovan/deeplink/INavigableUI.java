/*
 * Declares no methods; ISessionNavigableUI extends it as a shared base type.
 */
package com.solnovan.deeplink;

public interface INavigableUI {
}
