package com.galvara.sportslivebd

/**
 * The ads config that MainActivity loads from ads.json; activeNetwork is 1 admob, 2 facebook,
 * 3 startapp, 0 none.
 */
object AdsPojo {
    var admob = ""
    var facebook = ""
    var startapp = ""
    var admobNative = ""
    var admobBannerid = ""
    var admobIntertestialId = ""
    var facebookBanner = ""
    var facebookIntertesial = ""
    var startappId = ""
    var facebookNative = ""
    var ad_clicks = 0
    var activeNetwork = 0
    var dataloaded = false
}
