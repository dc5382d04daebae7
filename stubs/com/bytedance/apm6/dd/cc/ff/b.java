// Stand-in, types only, of class b of an outside library (not available here): the code only declares a
// b.huren that is null and calls huren().huren() on it, which gives a JSONArray.
package com.bytedance.apm6.dd.cc.ff;

import org.json.JSONArray;

public interface b {
    JSONArray huren();

    interface huren {
        b huren();
    }
}
