// Stand-in for Play Core's task source "h" (shrunk name; Play Core is not on Maven Central): holds
// the result once it is set.
package com.google.android.play.core.tasks;

public class h<ResultT> {
    ResultT result;

    public void a(ResultT result) {
        this.result = result;
    }
}
