/*
 * Receives a user-facing error message produced by a request observer.
 */
package com.bradedex.housekeeper.newhttp

interface OnErrorCallback{
    fun onErrMsg(msg: String)
}
