(function () {
    var found = document.querySelectorAll('ins.adsbygoogle, iframe[src*="doubleclick"], iframe[id^="google_ads"], [id^="ad-"], [class*="ad-container"], [class*="ad-banner"]');
    for (var i = 0; i < found.length; i++) {
        found[i].style.display = 'none';
    }
    return found.length;
})();
