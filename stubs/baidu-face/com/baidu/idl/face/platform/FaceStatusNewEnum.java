// Plain stand-in for the Baidu face SDK's liveness status, with the values the app checks.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
