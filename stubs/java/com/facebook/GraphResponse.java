// Stand-in for the Facebook SDK (com.facebook): the answer of a GraphRequest.
package com.facebook;

public final class GraphResponse {

    GraphResponse() {
    }
}
