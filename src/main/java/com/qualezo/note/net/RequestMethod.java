/*
 * Read by RequestParams.request; a POST_JSON with files is sent as multipart instead.
 */
package com.qualezo.note.net;

/**
 * How a RequestParams request is sent: GET puts the params in the query string, POST_JSON sends
 * them (or the object given to addParamsClass) as a JSON body.
 */
public enum RequestMethod {
    GET,
    POST_JSON
}
