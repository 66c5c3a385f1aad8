// Stand-in under a minified jPCT-AE name used only by PermissionHelper's kind 12 (a list of
// entries looked up by name, which nothing in the app builds): an internal jPCT-AE record that
// the merged code reads only through its name field h. Which jPCT class it is cannot be told
// from that use.
package com.threed.jpct;

public class o_2 {
    public String h;
}
