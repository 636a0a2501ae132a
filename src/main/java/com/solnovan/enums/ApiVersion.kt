/*
 * Each version's versionNameString becomes the path segment after the mobile API host.
 */
package com.solnovan.enums

enum class ApiVersion(var versionNameString : String) {

    V1("v1"),
    V2("v2"),
    V3("v3")

}
