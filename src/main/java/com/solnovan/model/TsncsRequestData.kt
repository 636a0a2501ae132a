package com.solnovan.model

import java.io.Serializable

/**
 * Serializable params of a Tsncs request.
 */
class TsncsRequestData(
    var url: String,
    var type: TsncsRequestType,
    var version: String,
    var oauthCode: String
) : Serializable
