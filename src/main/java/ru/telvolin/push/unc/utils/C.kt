/*
 * Holds compile-time constants shared across the package: production and stage hosts for three
 * back ends, URL prefixes and paths, a preferences name, and a JavaScript snippet for fullscreen
 * video in a web view.
 */
package ru.telvolin.push.unc.utils

/**
 * Bare host names with no scheme; CookieHelper uses these two as cookie domains.
 */
internal const val UNC_BE = "notify.operator.example"
internal const val UNC_BE_STAGE = "notify-test.operator.example"

internal const val SSO_SDK_BE = "auth.operator.example"
internal const val SSO_SDK_BE_STAGE = "auth-stage.operator.example"

/**
 * Unlike the hosts above, these carry the scheme and a trailing slash.
 */
internal const val PUSH_SDK_BE = "https://messaging.operator.example/"
internal const val PUSH_SDK_BE_STAGE = "https://messaging.operator.example/stage/"

/**
 * An application id is appended directly after id=.
 */
internal const val URL_GOOGLE_PLAY_QUERY = "https://play.google.com/store/apps/details?id="

internal const val HTTP_PATH_FAVICON = "/favicon.ico"
internal const val IMAGE_FAVICON_DUMMY = "favicon.png"

internal const val UNC_PREFERENCES = "unc.messaging"
internal const val UTF_8 = "utf-8"
internal const val UNC_URL_PATH_REDIRECT = "redirect_url"
internal const val UNC_URL_LOGIN_AUTHORITY = "auth.operator.example"
/**
 * Built at compile time from UNC_BE, so it always targets the production host, never UNC_BE_STAGE.
 */
internal const val UNC_URL_HEALTH = "https://" + UNC_BE + "/actuator/health"

/**
 * Starts with javascript: so it can be run by loading it as a URL. It registers standard, webkit
 * and moz fullscreen-change handlers, each only when that property exists on document; assigning
 * the on-properties replaces any earlier handler instead of adding another. When a video element
 * enters fullscreen it is reloaded and played 1000 ms after it can play; leaving fullscreen only
 * logs.
 */
internal const val jsFullScreenHandler = """
javascript:

var TAG = 'JS_AUTOPLAY';
var PLAY_DELAY = 1000;
var HAVE_CURRENT_DATA = 2;

var onFullScreenVideoElement = function(videoElement) {
        function eventListener(e) {
            setTimeout(() => { videoElement.play(); }, PLAY_DELAY);
        };

        videoElement.load();
        videoElement.oncanplay = eventListener;
};

var onFullScreenChange = function (event) {
    if (document.fullscreenElement &&
        document.fullscreenElement.nodeName.toLowerCase() === 'video') {
        console.log(TAG + ' entered fullscreen mode.');
        onFullScreenVideoElement(document.fullscreenElement);
    } else {
        console.log(TAG + ' exited fullscreen mode.');
    }
};

var onWebkitFullScreenChange = function (event) {
    if (document.webkitFullscreenElement &&
        document.webkitFullscreenElement.nodeName.toLowerCase() === 'video') {
        console.log(TAG + ' entered webkitfullscreen mode.');
        onFullScreenVideoElement(document.webkitFullscreenElement);
    } else {
        console.log(TAG + ' exited webkitfullscreen mode.');
    }
};

var onMozFullScreenChange = function (event) {
    if (document.mozFullscreenElement &&
        document.mozFullscreenElement.nodeName.toLowerCase() === 'video') {
        console.log(TAG + ' entered mozfullscreen mode.');
        onFullScreenVideoElement(document.mozFullscreenElement);
    } else {
        console.log(TAG + ' exited mozfullscreen mode.');
    }
};

if(typeof document.onfullscreenchange !== "undefined") {
    console.log(TAG + ' document.onfullscreenchange exists');
    document.onfullscreenchange = onFullScreenChange;
}
if(typeof document.onwebkitfullscreenchange !== "undefined") {
    console.log(TAG + ' document.onwebkitfullscreenchange exists');
    document.onwebkitfullscreenchange = onWebkitFullScreenChange;
}
if(typeof document.onmozfullscreenchange !== "undefined") {
    console.log(TAG + ' document.onmozfullscreenchange exists');
    document.onmozfullscreenchange = onMozFullScreenChange;
}    
"""
