(function () {
    var urls = [];
    var seen = {};
    var add = function (src, label) {
        if (src && src.indexOf('http') === 0 && !seen[src]) {
            seen[src] = true;
            urls.push([src, label]);
        }
    };
    var videos = document.getElementsByTagName('video');
    for (var i = 0; i < videos.length; i++) {
        var video = videos[i];
        var label = video.videoHeight ? video.videoHeight + 'p' : 'video ' + (i + 1);
        add(video.currentSrc || video.src, label);
        var sources = video.getElementsByTagName('source');
        for (var j = 0; j < sources.length; j++) {
            add(sources[j].src, sources[j].type || label);
        }
    }
    var first = videos.length > 0 ? videos[0] : null;
    var cover = document.querySelector('meta[property="og:image"]');
    return {
        title: document.title,
        image: first && first.poster ? first.poster : (cover ? cover.content : ''),
        duration: first && isFinite(first.duration) ? String(Math.round(first.duration)) : '',
        urls: urls
    };
})();
