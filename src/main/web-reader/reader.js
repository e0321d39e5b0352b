/*
 * Web core of the EPUB reader. The app (favorites/JavaScriptInterface.kt) calls the global functions
 * below through evaluateJavascript and hears back through window.JavaScriptInterface
 * (favorites/EpubWebView.kt). Every message is JSON in the shapes of the Kotlin classes it is decoded
 * into, with no other keys.
 *
 * A position is {partPath, tagIndexes, offset}: partPath is the part's file relative to the folder of
 * the OPF, tagIndexes the element indexes from the part's <body> down to the nearest block element,
 * offset the number of characters of text in that block before the point. A root index numbers every
 * block element of the book (a part's body first) in reading order.
 * Pages are numbered from 1 over the whole book; each part starts on a page of its own.
 */
(function () {
    'use strict';

    var XLINK = 'http://www.w3.org/1999/xlink';
    var INLINE = set('a abbr acronym b bdi bdo big br cite code data del dfn em font i img ins kbd label mark ' +
        'q rp rt ruby s samp small span strike strong sub sup time tt u var wbr svg image math');
    var ATOMIC = set('img svg video math');
    var SKIP = set('script style head title noscript template');
    var QUOTE_COLORS = ['#00C213', '#EBA700', '#1092E3', '#F66331'];

    var book = null;
    var style = {
        fontStyle: 'Lava', fontSizePercent: 1, backgroundHexColor: '#FFFFFF', fontHexColor: '#000000',
        linkHexColor: '#007CFF', isTablet: false, isSwipe: true, enableBookStyles: false, enableHyphens: false,
        isAnimationEnabled: true, columnsCount: 1, interval: 1.4, margins: {top: 0, bottom: 0, start: 20, end: 20},
        textAlign: 1
    };
    var view = {part: -1, page: 0, pages: 1, starts: []};
    var current = null;
    var quotes = [];
    var quoteRects = [];
    var defaultQuote = {color: QUOTE_COLORS[0], underlined: false};
    var quotesDisabled = false;
    var measureGen = 0;
    var queue = Promise.resolve();
    var popup = {kind: null, selection: null, quote: null};
    var size = {w: 0, h: 0};
    var stylesReady = Promise.resolve();

    var el = {};

    function set(words) {
        var s = {};
        words.split(' ').forEach(function (w) { s[w] = true; });
        return s;
    }

    function bridge(name) {
        var args = Array.prototype.slice.call(arguments, 1);
        var js = window.JavaScriptInterface;
        if (js && typeof js[name] === 'function') {
            return js[name].apply(js, args);
        }
        return undefined;
    }

    function fail(error, fatal) {
        var message = String((error && error.message) || error);
        bridge('readerError', message, fatal ? 'true' : 'false');
    }

    /** Runs one command after the ones before it, so layouts never overlap. */
    function run(action, fatal) {
        queue = queue.then(action).catch(function (e) { fail(e, fatal); });
        return queue;
    }

    function parseJson(text) {
        if (text === null || text === undefined || text === '' || text === 'null') return null;
        if (typeof text === 'object') return text;
        return JSON.parse(text);
    }

    // ---------------------------------------------------------------- files and paths

    function fileUrl(path) {
        return 'file://' + encodeURI(path).replace(/#/g, '%23').replace(/\?/g, '%3F');
    }

    function readFile(path) {
        return new Promise(function (resolve, reject) {
            var xhr = new XMLHttpRequest();
            xhr.open('GET', fileUrl(path), true);
            xhr.overrideMimeType('text/plain; charset=utf-8');
            xhr.onload = function () {
                if (xhr.status === 0 || (xhr.status >= 200 && xhr.status < 300)) resolve(xhr.responseText);
                else reject(new Error('Cannot read ' + path));
            };
            xhr.onerror = function () { reject(new Error('Cannot read ' + path)); };
            xhr.send();
        });
    }

    function dirOf(path) {
        var i = path.lastIndexOf('/');
        return i < 0 ? '' : path.substring(0, i);
    }

    /** Resolves href (URL-encoded, maybe with a fragment) against the folder dir. */
    function joinPath(dir, href) {
        var rel = href.split('#')[0].split('?')[0];
        try { rel = decodeURIComponent(rel); } catch (e) { /* kept as written */ }
        var full = rel.charAt(0) === '/' ? rel : (dir ? dir + '/' : '') + rel;
        var out = [];
        full.split('/').forEach(function (s) {
            if (s === '..') out.pop();
            else if (s && s !== '.') out.push(s);
        });
        return (full.charAt(0) === '/' ? '/' : '') + out.join('/');
    }

    function fragmentOf(href) {
        var i = href.indexOf('#');
        if (i < 0) return '';
        try { return decodeURIComponent(href.substring(i + 1)); } catch (e) { return href.substring(i + 1); }
    }

    function relativeTo(base, path) {
        return base && path.indexOf(base + '/') === 0 ? path.substring(base.length + 1) : path;
    }

    function isExternal(href) {
        return /^[a-z][a-z0-9+.\-]*:/i.test(href);
    }

    // ---------------------------------------------------------------- XML

    function parseXml(text, type) {
        var doc = new DOMParser().parseFromString(text, type || 'application/xml');
        if (doc.getElementsByTagName('parsererror').length) throw new Error('Malformed file');
        return doc;
    }

    function parseXhtml(text) {
        try {
            var doc = parseXml(text, 'application/xhtml+xml');
            if (doc.body) return doc;
        } catch (e) { /* read as HTML below */ }
        return new DOMParser().parseFromString(text, 'text/html');
    }

    function byName(node, name) {
        return Array.prototype.slice.call(node.getElementsByTagNameNS('*', name));
    }

    function childrenNamed(node, name) {
        return Array.prototype.filter.call(node.children, function (c) { return c.localName === name; });
    }

    function nameOf(node) {
        return (node.localName || '').toLowerCase();
    }

    function epubType(node) {
        return node.getAttribute('epub:type') || node.getAttributeNS('http://www.idpf.org/2007/ops', 'type') || '';
    }

    // ---------------------------------------------------------------- positions

    function isBlock(node) {
        var name = nameOf(node);
        return !INLINE[name] && !SKIP[name];
    }

    /** The nearest block element holding node (node itself when it is one), or root. */
    function blockOf(root, node) {
        var e = node.nodeType === 1 ? node : node.parentNode;
        while (e && e !== root && !isBlock(e)) e = e.parentNode;
        return e && e !== root && root.contains(e) ? e : root;
    }

    function indexAmongElements(node) {
        var i = 0;
        for (var s = node.previousElementSibling; s; s = s.previousElementSibling) i++;
        return i;
    }

    function pathOf(root, node) {
        var path = [];
        for (var e = node; e && e !== root; e = e.parentNode) path.unshift(indexAmongElements(e));
        return path;
    }

    function textLength(start, container, offset) {
        var range = start.ownerDocument.createRange();
        range.setStart(start, 0);
        range.setEnd(container, offset);
        return range.toString().length;
    }

    /** The position of a DOM point (container, offset) inside a part's root. */
    function positionOf(root, partPath, container, offset) {
        var block = blockOf(root, container);
        return {partPath: partPath, tagIndexes: pathOf(root, block), offset: textLength(block, container, offset)};
    }

    /** The position of an element: itself when it is a block or an image, else its place in its block. */
    function positionOfElement(root, partPath, node) {
        if (isBlock(node) || ATOMIC[nameOf(node)]) {
            return {partPath: partPath, tagIndexes: pathOf(root, node), offset: 0};
        }
        return positionOf(root, partPath, node.parentNode, Array.prototype.indexOf.call(node.parentNode.childNodes, node));
    }

    function normalizePosition(position) {
        var p = position && typeof position === 'object' ? position : {};
        var partPath = typeof p.partPath === 'string' ? p.partPath : '';
        if (book && partIndex(partPath) < 0) {
            partPath = book.parts.length ? book.parts[0].partPath : '';
            return {partPath: partPath, tagIndexes: [], offset: 0};
        }
        return {
            partPath: partPath,
            tagIndexes: Array.isArray(p.tagIndexes) ? p.tagIndexes : [],
            offset: typeof p.offset === 'number' ? p.offset : 0
        };
    }

    /** The DOM point of a position: {node, offset}; node is an element when the target holds no text. */
    function pointOf(root, position) {
        var target = root;
        (position.tagIndexes || []).some(function (index) {
            var next = target.children[index];
            if (!next) return true;
            target = next;
            return false;
        });
        var walker = root.ownerDocument.createTreeWalker(target, NodeFilter.SHOW_TEXT, null);
        var left = position.offset || 0;
        var last = null;
        for (var t = walker.nextNode(); t; t = walker.nextNode()) {
            if (t.length > left) return {node: t, offset: left};
            left -= t.length;
            last = t;
        }
        if (last && (position.offset || 0) > 0) return {node: last, offset: last.length};
        return {node: target, offset: 0};
    }

    function pointAtText(root, offset) {
        return pointOf(root, {tagIndexes: [], offset: offset});
    }

    // ---------------------------------------------------------------- book parsing

    function partIndex(partPath) {
        if (!book) return -1;
        for (var i = 0; i < book.parts.length; i++) {
            if (book.parts[i].partPath === partPath) return i;
        }
        return -1;
    }

    function newBook(baseUrl, opfFilePath, tocFilePath, lang) {
        return {
            baseUrl: baseUrl, opfFilePath: opfFilePath, tocFilePath: tocFilePath, lang: lang,
            parts: [], chapters: [], styles: [], contents: {}, ids: {}, docs: {}, docOrder: [], blocks: {}
        };
    }

    /** Turns a part file into the content kept for it: its <body> with links and images resolved. */
    function processPart(target, partPath, text) {
        var doc = parseXhtml(text);
        var body = doc.body || doc.documentElement;
        var dir = dirOf(target.baseUrl + '/' + partPath);
        byName(doc, 'link').forEach(function (link) {
            var href = link.getAttribute('href');
            if (href && /stylesheet/i.test(link.getAttribute('rel') || '')) {
                var css = relativeTo(target.baseUrl, joinPath(dir, href));
                if (target.styles.indexOf(css) < 0) target.styles.push(css);
            }
        });
        Array.prototype.slice.call(body.querySelectorAll('script')).forEach(function (s) { s.parentNode.removeChild(s); });
        Array.prototype.forEach.call(body.querySelectorAll('img[src]'), function (img) {
            var src = img.getAttribute('src');
            if (!isExternal(src)) {
                img.setAttribute('data-epub-src', relativeTo(target.baseUrl, joinPath(dir, src)));
                img.removeAttribute('src');
            }
        });
        Array.prototype.forEach.call(body.querySelectorAll('image'), function (img) {
            var src = img.getAttributeNS(XLINK, 'href') || img.getAttribute('href');
            if (src && !isExternal(src)) {
                img.setAttribute('data-epub-src', relativeTo(target.baseUrl, joinPath(dir, src)));
                img.removeAttributeNS(XLINK, 'href');
                img.removeAttribute('href');
            }
        });
        Array.prototype.forEach.call(body.querySelectorAll('a[href]'), function (a) {
            var href = a.getAttribute('href');
            var resolved;
            if (isExternal(href)) resolved = href;
            else if (href.charAt(0) === '#') resolved = partPath + '#' + fragmentOf(href);
            else resolved = relativeTo(target.baseUrl, joinPath(dir, href)) + (href.indexOf('#') >= 0 ? '#' + fragmentOf(href) : '');
            a.setAttribute('data-epub-href', resolved);
        });
        var content = new XMLSerializer().serializeToString(body);
        target.contents[partPath] = content;
        var root = partRoot(target, partPath);
        Array.prototype.forEach.call(root.querySelectorAll('[id], a[name]'), function (node) {
            var id = node.getAttribute('id') || node.getAttribute('name');
            var key = partPath + '#' + id;
            if (!target.ids[key]) target.ids[key] = positionOfElement(root, partPath, node);
        });
        return content;
    }

    /** The parsed <body> of a part's content, kept for a few parts at a time. */
    function partRoot(target, partPath) {
        var root = target.docs[partPath];
        if (root) return root;
        var content = target.contents[partPath];
        if (content === undefined) return null;
        var doc;
        try {
            doc = parseXml(content, 'application/xhtml+xml');
        } catch (e) {
            doc = new DOMParser().parseFromString(content, 'text/html');
        }
        root = doc.body || doc.documentElement;
        target.docs[partPath] = root;
        target.docOrder.push(partPath);
        if (target.docOrder.length > 8) delete target.docs[target.docOrder.shift()];
        return root;
    }

    function contentOf(index) {
        var partPath = book.parts[index].partPath;
        if (book.contents[partPath] !== undefined) return Promise.resolve(book.contents[partPath]);
        var target = book;
        return readFile(target.baseUrl + '/' + partPath).then(function (text) {
            return processPart(target, partPath, text);
        });
    }

    function navPoints(target, parent, dir) {
        var list = [];
        childrenNamed(parent, 'navPoint').forEach(function (point) {
            var label = byName(point, 'text')[0];
            var content = childrenNamed(point, 'content')[0];
            var children = navPoints(target, point, dir);
            var chapter = content ? chapterOf(target, label ? label.textContent : '', dir, content.getAttribute('src') || '', children) : null;
            if (chapter) list.push(chapter);
            else list.push.apply(list, children);
        });
        return list;
    }

    function navItems(target, list, dir) {
        var chapters = [];
        if (!list) return chapters;
        childrenNamed(list, 'li').forEach(function (item) {
            var link = childrenNamed(item, 'a')[0] || childrenNamed(item, 'span')[0];
            var children = navItems(target, childrenNamed(item, 'ol')[0], dir);
            var chapter = link && link.getAttribute('href') ?
                chapterOf(target, link.textContent, dir, link.getAttribute('href'), children) : null;
            if (chapter) chapters.push(chapter);
            else chapters.push.apply(chapters, children);
        });
        return chapters;
    }

    function chapterOf(target, name, dir, src, children) {
        var partPath = relativeTo(target.baseUrl, joinPath(dir, src));
        if (!target.parts.some(function (p) { return p.partPath === partPath; })) return null;
        var id = fragmentOf(src);
        var position = (id && target.ids[partPath + '#' + id]) || {partPath: partPath, tagIndexes: [], offset: 0};
        return {name: name.replace(/\s+/g, ' ').trim(), position: position, children: children};
    }

    function loadToc(target, ncxPath, navPath) {
        if (ncxPath) {
            return readFile(ncxPath).then(function (text) {
                var navMap = byName(parseXml(text), 'navMap')[0];
                target.chapters = navMap ? navPoints(target, navMap, dirOf(ncxPath)) : [];
            });
        }
        if (navPath) {
            return readFile(navPath).then(function (text) {
                var doc = parseXhtml(text);
                var navs = byName(doc, 'nav');
                var toc = navs.filter(function (n) { return /\btoc\b/.test(epubType(n)); })[0] || navs[0];
                target.chapters = toc ? navItems(target, byName(toc, 'ol')[0], dirOf(navPath)) : [];
            });
        }
        return Promise.resolve();
    }

    function partJson(part) {
        var json = {partPath: part.partPath};
        ['lang', 'isHidden', 'isSubPart', 'startSubPartPosition', 'endSubPartPosition'].forEach(function (key) {
            if (part[key] !== undefined && part[key] !== null) json[key] = part[key];
        });
        return json;
    }

    /** EpubData without the parts' content: the app asks for each part with getPartContent. */
    function epubData(target) {
        var parts = target.parts.map(partJson);
        return {
            baseUrl: target.baseUrl, opfFilePath: target.opfFilePath, tocFilePath: target.tocFilePath,
            lang: target.lang, parts: parts, chapters: target.chapters, parsedParts: parts, styles: target.styles
        };
    }

    function openBook(target) {
        measureGen++;
        book = target;
        view = {part: -1, page: 0, pages: 1, starts: []};
        current = null;
        quoteRects = [];
        el.content.textContent = '';
        el.marks.textContent = '';
        hidePopup();
        bridge('parsingDone', JSON.stringify(epubData(target)));
    }

    window.parseBook = function (basePath, opfPath, tocPath) {
        run(function () {
            return readFile(opfPath).then(function (text) {
                var opf = parseXml(text);
                var opfDir = dirOf(opfPath);
                var base = basePath || opfDir;
                var manifest = {};
                byName(opf, 'item').forEach(function (item) {
                    manifest[item.getAttribute('id')] = {
                        href: item.getAttribute('href') || '',
                        type: item.getAttribute('media-type') || '',
                        properties: item.getAttribute('properties') || ''
                    };
                });
                var language = byName(opf, 'language')[0];
                var target = newBook(base, opfPath, tocPath || '', language ? language.textContent.trim() : null);
                byName(opf, 'itemref').forEach(function (ref) {
                    var item = manifest[ref.getAttribute('idref')];
                    if (!item || !/html/i.test(item.type)) return;
                    var partPath = relativeTo(base, joinPath(opfDir, item.href));
                    if (target.parts.some(function (p) { return p.partPath === partPath; })) return;
                    var part = {partPath: partPath};
                    if (ref.getAttribute('linear') === 'no') part.isHidden = true;
                    target.parts.push(part);
                });
                if (!target.parts.length) throw new Error('The book has no readable parts');
                var spine = byName(opf, 'spine')[0];
                var ncxItem = spine && manifest[spine.getAttribute('toc')];
                var ncxPath = tocPath || (ncxItem ? joinPath(opfDir, ncxItem.href) : '');
                target.tocFilePath = ncxPath;
                var navPath = '';
                Object.keys(manifest).forEach(function (id) {
                    if (/\bnav\b/.test(manifest[id].properties)) navPath = joinPath(opfDir, manifest[id].href);
                });
                return target.parts.reduce(function (chain, part) {
                    return chain.then(function () {
                        return readFile(base + '/' + part.partPath).then(function (partText) {
                            processPart(target, part.partPath, partText);
                        }, function () {
                            target.contents[part.partPath] = '';
                        });
                    });
                }, Promise.resolve()).then(function () {
                    return loadToc(target, ncxPath, navPath).catch(function () { target.chapters = []; });
                }).then(function () {
                    openBook(target);
                });
            });
        }, true);
    };

    window.setParsingData = function (parsingFilePath) {
        run(function () {
            return readFile(parsingFilePath).then(function (text) {
                var data = JSON.parse(text);
                var target = newBook(data.baseUrl || dirOf(data.opfFilePath || ''), data.opfFilePath || '',
                    data.tocFilePath || '', data.lang || null);
                target.chapters = data.chapters || [];
                target.styles = data.styles || [];
                (data.parsedParts || []).forEach(function (part) {
                    if (typeof part.content === 'string') target.contents[part.partPath] = part.content;
                });
                var parts = data.parts && data.parts.length ? data.parts : (data.parsedParts || []);
                parts.forEach(function (part) {
                    if (partIndexIn(target, part.partPath) < 0) target.parts.push(partJson(part));
                });
                if (!target.parts.length) throw new Error('The parsing data has no parts');
                openBook(target);
            });
        }, true);
    };

    function partIndexIn(target, partPath) {
        for (var i = 0; i < target.parts.length; i++) {
            if (target.parts[i].partPath === partPath) return i;
        }
        return -1;
    }

    window.getPartContent = function (partPath) {
        run(function () {
            var index = partIndex(partPath);
            var content = index < 0 ? Promise.resolve('') : contentOf(index).catch(function (e) {
                fail(e, false);
                return '';
            });
            return content.then(function (text) {
                bridge('partContent', JSON.stringify({partPath: partPath, content: text}));
            });
        });
    };

    // ---------------------------------------------------------------- style

    function applyStyle(next) {
        style = next;
        var rootStyle = document.documentElement.style;
        rootStyle.setProperty('--reader-bg', style.backgroundHexColor || '#FFFFFF');
        rootStyle.setProperty('--reader-fg', style.fontHexColor || '#000000');
        rootStyle.setProperty('--reader-link', style.linkHexColor || '#007CFF');
        rootStyle.setProperty('--reader-font', '"' + (style.fontStyle || 'Lava') + '", serif');
        rootStyle.setProperty('--reader-size', ((style.isTablet ? 20 : 18) * (style.fontSizePercent || 1)) + 'px');
        rootStyle.setProperty('--reader-line', String(style.interval || 1.4));
        rootStyle.setProperty('--reader-align', style.textAlign === 0 ? 'left' : 'justify');
        document.documentElement.classList.toggle('hyphens', !!style.enableHyphens);
        document.documentElement.classList.toggle('book-styles', !!style.enableBookStyles);
        bookStyles();
        geometry();
    }

    function bookStyles() {
        Array.prototype.slice.call(document.querySelectorAll('link.book-style')).forEach(function (link) {
            link.parentNode.removeChild(link);
        });
        stylesReady = Promise.resolve();
        if (!style.enableBookStyles || !book) return;
        var loads = book.styles.map(function (css) {
            var link = document.createElement('link');
            link.className = 'book-style';
            link.rel = 'stylesheet';
            var loaded = new Promise(function (resolve) {
                link.addEventListener('load', resolve);
                link.addEventListener('error', resolve);
            });
            link.href = fileUrl(book.baseUrl + '/' + css);
            document.head.insertBefore(link, document.getElementById('geometry'));
            return loaded;
        });
        var timeout = new Promise(function (resolve) { setTimeout(resolve, 3000); });
        stylesReady = Promise.race([Promise.all(loads), timeout]);
    }

    function geometry() {
        var m = style.margins || {};
        var w = window.innerWidth || document.documentElement.clientWidth;
        var h = window.innerHeight || document.documentElement.clientHeight;
        var start = m.start || 0;
        var end = m.end || 0;
        var top = Math.max(m.top || 0, 16);
        var bottom = Math.max(m.bottom || 0, 16);
        var height = Math.max(h - top - bottom, 1);
        size = {w: w, h: h};
        document.getElementById('geometry').textContent =
            '.part-box{left:' + start + 'px;top:' + top + 'px;width:' + Math.max(w - start - end, 1) + 'px;height:' +
            height + 'px;column-count:' + Math.max(style.columnsCount || 1, 1) + ';column-gap:' + (start + end) + 'px;}' +
            '.part-box img,.part-box svg,.part-box video{max-height:' + height + 'px;}';
    }

    /** Resolves once the reader's font and the book's style sheets are in, or after a while without them. */
    function fontsReady() {
        if (!document.fonts || !document.fonts.load) return stylesReady;
        var load = document.fonts.load('16px "' + (style.fontStyle || 'Lava') + '"').catch(function () {});
        var timeout = new Promise(function (resolve) { setTimeout(resolve, 1500); });
        return Promise.all([stylesReady, Promise.race([load, timeout])]);
    }

    // ---------------------------------------------------------------- layout and pages

    function fillPart(box, index) {
        var partPath = book.parts[index].partPath;
        var source = partRoot(book, partPath);
        box.textContent = '';
        box.setAttribute('lang', book.parts[index].lang || book.lang || '');
        if (!source) return;
        var fragment = document.createDocumentFragment();
        Array.prototype.forEach.call(source.childNodes, function (node) {
            fragment.appendChild(document.importNode(node, true));
        });
        box.appendChild(fragment);
        Array.prototype.forEach.call(box.querySelectorAll('[data-epub-src]'), function (node) {
            var url = fileUrl(book.baseUrl + '/' + node.getAttribute('data-epub-src'));
            if (nameOf(node) === 'image') node.setAttributeNS(XLINK, 'xlink:href', url);
            else node.setAttribute('src', url);
        });
    }

    function waitImages(box) {
        var pending = Array.prototype.filter.call(box.querySelectorAll('img'), function (img) {
            return !img.complete;
        }).map(function (img) {
            return new Promise(function (resolve) {
                img.addEventListener('load', resolve);
                img.addEventListener('error', resolve);
            });
        });
        var timeout = new Promise(function (resolve) { setTimeout(resolve, 3000); });
        return Promise.race([Promise.all(pending), timeout]);
    }

    function visibleRects(range) {
        return Array.prototype.filter.call(range.getClientRects(), function (r) {
            return r.width > 0 || r.height > 0;
        });
    }

    function pageAtX(pager, x) {
        return Math.max(0, Math.floor((x - pager.getBoundingClientRect().left + 1) / size.w));
    }

    /** The page of the character at offset in a text node, looking on past collapsed white space. */
    function charPage(pager, node, offset) {
        var range = document.createRange();
        for (var o = offset; o < node.length && o < offset + 64; o++) {
            range.setStart(node, o);
            range.setEnd(node, o + 1);
            var rects = visibleRects(range);
            if (rects.length) return pageAtX(pager, rects[0].left);
        }
        return -1;
    }

    function nodePage(pager, node) {
        var rect = node.getBoundingClientRect();
        return pageAtX(pager, rect.left);
    }

    function eachAnchor(root, action) {
        (function walk(parent) {
            for (var n = parent.firstChild; n; n = n.nextSibling) {
                if (n.nodeType === 3) {
                    if (/\S/.test(n.data)) action(n);
                } else if (n.nodeType === 1) {
                    var name = nameOf(n);
                    if (ATOMIC[name]) action(n);
                    else if (!SKIP[name]) walk(n);
                }
            }
        })(root);
    }

    /** The start position of every page of the part laid out in box; the first page starts the part. */
    function pageStarts(box, pager, partPath) {
        var starts = [{partPath: partPath, tagIndexes: [], offset: 0}];
        function add(page, position) {
            while (starts.length < page) starts.push(starts[starts.length - 1]);
            if (page === starts.length) starts.push(position);
        }
        eachAnchor(box, function (node) {
            if (node.nodeType === 1) {
                var r = node.getBoundingClientRect();
                if (r.width > 0 || r.height > 0) {
                    add(pageAtX(pager, r.left), positionOfElement(box, partPath, node));
                }
                return;
            }
            var range = document.createRange();
            range.selectNodeContents(node);
            var rects = visibleRects(range);
            if (!rects.length) return;
            var pages = rects.map(function (r) { return pageAtX(pager, r.left); });
            var first = Math.min.apply(null, pages);
            var last = Math.max.apply(null, pages);
            for (var page = Math.max(first, starts.length); page <= last; page++) {
                var offset = page === first ? node.data.search(/\S/) : firstOffsetOnPage(pager, node, page);
                add(page, positionOf(box, partPath, node, offset));
            }
        });
        return starts;
    }

    function firstOffsetOnPage(pager, node, page) {
        var lo = 0;
        var hi = node.length - 1;
        while (lo < hi) {
            var mid = (lo + hi) >> 1;
            var p = charPage(pager, node, mid);
            if (p === -1 || p >= page) hi = mid;
            else lo = mid + 1;
        }
        return lo;
    }

    function pageOfPosition(box, pager, position, pages) {
        if (!position.tagIndexes.length && !position.offset) return 0;
        var point = pointOf(box, position);
        var page = -1;
        if (point.node.nodeType === 3) {
            var walker = document.createTreeWalker(box, NodeFilter.SHOW_TEXT, null);
            walker.currentNode = point.node;
            var offset = point.offset;
            for (var t = point.node, n = 0; t && page < 0 && n < 32; t = walker.nextNode(), n++) {
                page = charPage(pager, t, offset);
                offset = 0;
            }
            if (page < 0) page = nodePage(pager, point.node.parentNode);
        } else {
            page = nodePage(pager, point.node);
        }
        return Math.min(Math.max(page, 0), pages - 1);
    }

    function showPart(index) {
        return fontsReady().then(function () {
            fillPart(el.content, index);
            return waitImages(el.content);
        }).then(function () {
            view.part = index;
            view.starts = pageStarts(el.content, el.pager, book.parts[index].partPath);
            view.pages = view.starts.length;
            view.page = 0;
            drawQuotes();
        });
    }

    function goPage(page, animate) {
        view.page = Math.min(Math.max(page, 0), view.pages - 1);
        el.pager.style.transition = animate && style.isAnimationEnabled ? 'transform 0.25s ease-out' : 'none';
        el.pager.style.transform = 'translateX(' + (-view.page * size.w) + 'px)';
        el.viewport.scrollLeft = 0;
        el.viewport.scrollTop = 0;
    }

    function showPosition(position, animate) {
        var index = partIndex(position.partPath);
        if (index < 0) return Promise.resolve();
        var ready = index === view.part ? Promise.resolve() : showPart(index);
        return ready.then(function () {
            goPage(pageOfPosition(el.content, el.pager, position, view.pages), animate);
            current = position;
            report();
        });
    }

    function report() {
        if (current) bridge('positionChanged', JSON.stringify(current));
    }

    function turn(step) {
        if (!book || view.part < 0) return Promise.resolve();
        hidePopup();
        var page = view.page + step;
        if (page >= 0 && page < view.pages) {
            goPage(page, true);
            current = view.starts[view.page];
            report();
            return Promise.resolve();
        }
        var index = view.part + step;
        if (index < 0 || index >= book.parts.length) return Promise.resolve();
        return showPart(index).then(function () {
            goPage(step > 0 ? 0 : view.pages - 1, false);
            current = view.starts[view.page];
            report();
        });
    }

    /** Lays every part out in the hidden copy and sends the pages of the whole book. */
    function measureAll() {
        var gen = ++measureGen;
        var pages = [];
        var parts = [];
        var total = 0;
        var index = 0;
        function step() {
            if (gen !== measureGen || !book) return undefined;
            if (index >= book.parts.length) {
                var info = {totalPages: total, pages: pages, parts: parts};
                if (current) info.currentPosition = current;
                bridge('measuringDone', JSON.stringify(info), JSON.stringify(style));
                return undefined;
            }
            var partPath = book.parts[index].partPath;
            return contentOf(index).catch(function () { return ''; }).then(function () {
                if (gen !== measureGen) return undefined;
                fillPart(el.measureContent, index);
                return waitImages(el.measureContent);
            }).then(function () {
                if (gen !== measureGen) return undefined;
                var starts = pageStarts(el.measureContent, el.measurePager, partPath);
                parts.push({partPath: partPath, firstPage: total + 1, pagesCount: starts.length});
                starts.forEach(function (position, k) {
                    pages.push({page: total + k + 1, position: position});
                });
                total += starts.length;
                index++;
                return new Promise(function (resolve) { setTimeout(resolve, 0); }).then(step);
            });
        }
        fontsReady().then(step).catch(function (e) { fail(e, false); });
    }

    function relayout() {
        geometry();
        if (!book || view.part < 0) return Promise.resolve();
        var position = current || view.starts[view.page];
        measureGen++;
        return showPart(view.part).then(function () {
            goPage(pageOfPosition(el.content, el.pager, position, view.pages), false);
            current = position;
            report();
            measureAll();
        });
    }

    window.renderBook = function (styleJson, positionJson, needMeasure, disableQuotes) {
        run(function () {
            if (!book) throw new Error('No book to render');
            quotesDisabled = disableQuotes === true || disableQuotes === 'true';
            applyStyle(parseJson(styleJson) || style);
            var position = normalizePosition(parseJson(positionJson));
            view.part = -1;
            return showPosition(position, false).then(function () {
                bridge('bookRendered');
                measureAll();
            });
        }, true);
    };

    window.changeStyle = function (styleJson) {
        run(function () {
            applyStyle(parseJson(styleJson) || style);
            return relayout();
        });
    };

    window.goToPosition = function (positionJson) {
        run(function () {
            if (!book) return undefined;
            hidePopup();
            return showPosition(normalizePosition(parseJson(positionJson)), false);
        });
    };

    window.goToNextPage = function () {
        run(function () { return turn(1); });
    };

    window.goToPrevPage = function () {
        run(function () { return turn(-1); });
    };

    /** position: {partPath, index}, index being a character index in the part's file. */
    window.goToSearchPosition = function (positionJson) {
        run(function () {
            var search = parseJson(positionJson);
            if (!book || !search || partIndex(search.partPath) < 0) return undefined;
            return readFile(book.baseUrl + '/' + search.partPath).then(function (raw) {
                var root = partRoot(book, search.partPath);
                if (!root) return undefined;
                var point = pointAtText(root, textOffsetOfRaw(raw, search.index || 0));
                return showPosition(positionOf(root, search.partPath, point.node, point.offset), false);
            });
        });
    };

    /** The number of text characters of a part file's <body> before the character index in the raw file. */
    function textOffsetOfRaw(raw, index) {
        var body = /<body[^>]*>/i.exec(raw);
        var start = body ? body.index + body[0].length : 0;
        if (index <= start) return 0;
        var markup = raw.substring(start, index)
            .replace(/<!--[\s\S]*?-->/g, '')
            .replace(/<script[\s\S]*?<\/script>/gi, '')
            .replace(/<[^>]*>/g, '');
        var decoder = document.createElement('textarea');
        decoder.innerHTML = markup;
        return decoder.value.length;
    }

    // ---------------------------------------------------------------- root positions

    function blocksOf(root) {
        var blocks = [root];
        (function walk(parent) {
            for (var n = parent.firstElementChild; n; n = n.nextElementSibling) {
                var name = nameOf(n);
                if (ATOMIC[name] || SKIP[name]) continue;
                if (isBlock(n)) blocks.push(n);
                walk(n);
            }
        })(root);
        return blocks;
    }

    function blockCount(partPath) {
        if (book.blocks[partPath] === undefined) {
            var root = partRoot(book, partPath);
            book.blocks[partPath] = root ? blocksOf(root).length : 1;
        }
        return book.blocks[partPath];
    }

    window.positionToRoot = function (positionJson) {
        if (!book) return null;
        var position = normalizePosition(parseJson(positionJson));
        var index = partIndex(position.partPath);
        var root = partRoot(book, position.partPath);
        if (index < 0 || !root) return null;
        var before = 0;
        for (var i = 0; i < index; i++) before += blockCount(book.parts[i].partPath);
        var point = pointOf(root, position);
        var block = blockOf(root, point.node);
        var local = blocksOf(root).indexOf(block);
        return {rootIndex: before + Math.max(local, 0), offset: textLength(block, point.node, point.offset)};
    };

    function rootBlock(rootIndex) {
        var left = parseInt(String(rootIndex).replace(/\D/g, ''), 10);
        if (!book || isNaN(left)) return null;
        for (var i = 0; i < book.parts.length; i++) {
            var partPath = book.parts[i].partPath;
            var count = blockCount(partPath);
            if (left < count) {
                var root = partRoot(book, partPath);
                return root ? {partPath: partPath, root: root, block: blocksOf(root)[left]} : null;
            }
            left -= count;
        }
        return null;
    }

    window.rootToPosition = function (rootIndex) {
        var found = rootBlock(rootIndex);
        if (!found) return null;
        return {partPath: found.partPath, tagIndexes: pathOf(found.root, found.block), offset: 0};
    };

    /** Finds text at or after the block of rootIndex (else anywhere in its part); white space is loose. */
    window.getQuotePositions = function (text, rootIndex) {
        var found = rootBlock(rootIndex);
        if (!found || !text) return null;
        var nodes = [];
        var chars = [];
        var normal = '';
        var walker = found.root.ownerDocument.createTreeWalker(found.root, NodeFilter.SHOW_TEXT, null);
        var from = -1;
        for (var t = walker.nextNode(); t; t = walker.nextNode()) {
            if (from < 0 && (found.block === found.root || found.block.contains(t) ||
                (found.block.compareDocumentPosition(t) & Node.DOCUMENT_POSITION_FOLLOWING))) {
                from = normal.length;
            }
            for (var i = 0; i < t.length; i++) {
                var c = t.data.charAt(i);
                if (/\s/.test(c)) {
                    if (normal.length && normal.charAt(normal.length - 1) === ' ') continue;
                    c = ' ';
                }
                normal += c;
                nodes.push(t);
                chars.push(i);
            }
        }
        function find(query) {
            var at = normal.indexOf(query, Math.max(from, 0));
            return at < 0 ? normal.indexOf(query) : at;
        }
        var query = String(text).replace(/\s+/g, ' ');
        var at = find(query);
        if (at < 0) {
            query = query.trim();
            at = query ? find(query) : -1;
        }
        if (at < 0) return null;
        var endAt = at + query.length - 1;
        return {
            startPosition: positionOf(found.root, found.partPath, nodes[at], chars[at]),
            endPosition: positionOf(found.root, found.partPath, nodes[endAt], chars[endAt] + 1)
        };
    };

    /** The text and start of the current page, as BookmarkTextInfo JSON. */
    window.getSelectedBookmark = function () {
        if (!book || view.part < 0) return null;
        var start = view.starts[view.page];
        var from = pointOf(el.content, start);
        var range = document.createRange();
        range.setStart(from.node, from.offset);
        if (view.page + 1 < view.pages) {
            var to = pointOf(el.content, view.starts[view.page + 1]);
            range.setEnd(to.node, to.offset);
        } else {
            range.setEnd(el.content, el.content.childNodes.length);
        }
        var text = range.toString().replace(/\s+/g, ' ').trim().substring(0, 200);
        return JSON.stringify({text: text, position: start});
    };

    // ---------------------------------------------------------------- quotes

    function quoteJson(q) {
        return {
            id: q.id, text: q.text, startPosition: normalizePosition(q.startPosition),
            endPosition: normalizePosition(q.endPosition), noteText: q.noteText === undefined ? null : q.noteText,
            color: q.color === undefined ? null : q.color, underlined: !!q.underlined
        };
    }

    window.quotesWasUpdated = function (listJson) {
        run(function () {
            quotes = (parseJson(listJson) || []).map(quoteJson);
            drawQuotes();
        });
    };

    window.changeDefaultQuoteColor = function (color, underlined) {
        defaultQuote = {
            color: color && color !== 'null' && color !== 'undefined' ? color : null,
            underlined: underlined === true || underlined === 'true'
        };
    };

    function drawQuotes() {
        el.marks.textContent = '';
        quoteRects = [];
        if (!book || view.part < 0) return;
        var partPath = book.parts[view.part].partPath;
        var here = partIndex(partPath);
        var origin = el.pager.getBoundingClientRect();
        quotes.forEach(function (q) {
            var first = partIndex(q.startPosition.partPath);
            var last = partIndex(q.endPosition.partPath);
            if (first < 0 || last < 0 || here < first || here > last) return;
            var range = document.createRange();
            if (first === here) {
                var s = pointOf(el.content, q.startPosition);
                range.setStart(s.node, s.offset);
            } else {
                range.setStart(el.content, 0);
            }
            if (last === here) {
                var e = pointOf(el.content, q.endPosition);
                range.setEnd(e.node, e.offset);
            } else {
                range.setEnd(el.content, el.content.childNodes.length);
            }
            visibleRects(range).forEach(function (r) {
                var mark = document.createElement('div');
                mark.className = 'mark' + (q.underlined || !q.color ? ' underlined' : '');
                if (!q.underlined && q.color) mark.style.background = q.color;
                var box = {left: r.left - origin.left, top: r.top - origin.top, width: r.width, height: r.height};
                mark.style.left = box.left + 'px';
                mark.style.top = box.top + 'px';
                mark.style.width = box.width + 'px';
                mark.style.height = box.height + 'px';
                el.marks.appendChild(mark);
                quoteRects.push({quote: q, box: box});
            });
        });
    }

    function quoteAt(x, y) {
        var origin = el.pager.getBoundingClientRect();
        var px = x - origin.left;
        var py = y - origin.top;
        for (var i = 0; i < quoteRects.length; i++) {
            var b = quoteRects[i].box;
            if (px >= b.left && px <= b.left + b.width && py >= b.top && py <= b.top + b.height) return quoteRects[i].quote;
        }
        return null;
    }

    // ---------------------------------------------------------------- selection and popups

    function selectionInfo() {
        var selection = window.getSelection();
        if (!selection || selection.isCollapsed || !selection.rangeCount || view.part < 0) return null;
        var range = selection.getRangeAt(0);
        if (!el.content.contains(range.commonAncestorContainer)) return null;
        var partPath = book.parts[view.part].partPath;
        return {
            text: selection.toString(),
            startPosition: positionOf(el.content, partPath, range.startContainer, range.startOffset),
            endPosition: positionOf(el.content, partPath, range.endContainer, range.endOffset),
            rect: range.getBoundingClientRect()
        };
    }

    function clearSelection() {
        var selection = window.getSelection();
        if (selection) selection.removeAllRanges();
    }

    function hidePopup() {
        if (!el.popup) return;
        el.popup.hidden = true;
        el.popup.textContent = '';
        popup = {kind: null, selection: null, quote: null};
    }

    function button(label, action, className) {
        var b = document.createElement('button');
        b.type = 'button';
        b.textContent = label;
        if (className) b.className = className;
        b.addEventListener('mousedown', function (e) { e.preventDefault(); });
        b.addEventListener('click', function (e) {
            e.preventDefault();
            e.stopPropagation();
            action();
        });
        el.popup.appendChild(b);
        return b;
    }

    function placePopup(rect) {
        el.popup.hidden = false;
        var height = el.popup.offsetHeight;
        var width = el.popup.offsetWidth;
        var top = rect.top - height - 8;
        if (top < 4) top = Math.min(rect.bottom + 8, size.h - height - 4);
        var left = Math.min(Math.max(rect.left + rect.width / 2 - width / 2, 4), size.w - width - 4);
        el.popup.style.top = Math.max(top, 4) + 'px';
        el.popup.style.left = Math.max(left, 4) + 'px';
        bridge('popupWasOpened');
    }

    function newQuote(info) {
        return {
            id: Date.now(), text: info.text, startPosition: info.startPosition, endPosition: info.endPosition,
            noteText: null, color: defaultQuote.underlined ? null : defaultQuote.color, underlined: defaultQuote.underlined
        };
    }

    function showSelectionPopup(info) {
        el.popup.textContent = '';
        popup = {kind: 'selection', selection: info, quote: null};
        function done() {
            hidePopup();
            clearSelection();
        }
        if (!quotesDisabled) {
            button('Цитата', function () {
                var q = newQuote(info);
                quotes.push(q);
                drawQuotes();
                bridge('createQuote', JSON.stringify(q));
                done();
            });
            button('Заметка', function () {
                bridge('createNote', JSON.stringify(newQuote(info)));
                done();
            });
        }
        button('Копировать', function () {
            bridge('copySelectedText', info.text);
            done();
        });
        button('Поделиться', function () {
            bridge('shareSelectedText', info.text);
            done();
        });
        placePopup(info.rect);
    }

    function showQuotePopup(q, x, y) {
        el.popup.textContent = '';
        popup = {kind: 'quote', selection: null, quote: q};
        function update(color, underlined) {
            var changed = quoteJson(q);
            changed.color = color;
            changed.underlined = underlined;
            quotes = quotes.map(function (other) { return other === q ? changed : other; });
            drawQuotes();
            bridge('updateQuote', JSON.stringify(changed));
            hidePopup();
        }
        if (!quotesDisabled) {
            QUOTE_COLORS.forEach(function (color) {
                button('', function () { update(color, false); }, 'swatch').style.background = color;
            });
            button('A', function () { update(null, true); }, 'swatch underline');
            button('Заметка', function () {
                bridge('updateNote', JSON.stringify(quoteJson(q)));
                hidePopup();
            });
        }
        button('Копировать', function () {
            bridge('copySelectedText', q.text);
            hidePopup();
        });
        button('Поделиться', function () {
            bridge('shareSelectedText', q.text);
            hidePopup();
        });
        if (!quotesDisabled) {
            button('Удалить', function () {
                quotes = quotes.filter(function (other) { return other !== q; });
                drawQuotes();
                bridge('deleteQuote', JSON.stringify(quoteJson(q)));
                hidePopup();
            });
        }
        placePopup({left: x, top: y, width: 0, height: 0, bottom: y});
    }

    window.controlPanelWasOpened = function (isOpen) {
        if (isOpen === true || isOpen === 'true') {
            hidePopup();
            clearSelection();
        }
    };

    // ---------------------------------------------------------------- touch

    var touch = null;
    var swiped = false;
    var selectionTimer = 0;

    function onSelectionChange() {
        clearTimeout(selectionTimer);
        selectionTimer = setTimeout(function () {
            var info = selectionInfo();
            if (!info) {
                if (popup.kind === 'selection') hidePopup();
                return;
            }
            bridge('textSelectionWasChanged', swiped);
            showSelectionPopup(info);
        }, 300);
    }

    function onTouchStart(e) {
        if (e.touches.length !== 1) {
            touch = null;
            return;
        }
        touch = {x: e.touches[0].clientX, y: e.touches[0].clientY};
        swiped = false;
    }

    function onTouchEnd(e) {
        if (!touch || !e.changedTouches.length) return;
        var dx = e.changedTouches[0].clientX - touch.x;
        var dy = e.changedTouches[0].clientY - touch.y;
        touch = null;
        var selection = window.getSelection();
        if (popup.kind || (selection && !selection.isCollapsed)) return;
        var along = style.isSwipe ? dx : dy;
        var across = style.isSwipe ? dy : dx;
        if (Math.abs(along) > 50 && Math.abs(along) > Math.abs(across)) {
            swiped = true;
            if (along < 0) window.goToNextPage();
            else window.goToPrevPage();
        }
    }

    function onClick(e) {
        if (swiped) {
            swiped = false;
            return;
        }
        if (el.popup.contains(e.target)) return;
        e.preventDefault();
        if (popup.kind) {
            hidePopup();
            clearSelection();
            bridge('popupWasClosedByClickOutside');
            return;
        }
        var selection = window.getSelection();
        if (selection && !selection.isCollapsed) {
            clearSelection();
            return;
        }
        var link = e.target.closest ? e.target.closest('a[data-epub-href]') : null;
        if (link && el.content.contains(link)) {
            followLink(link);
            return;
        }
        var q = quoteAt(e.clientX, e.clientY);
        if (q) {
            showQuotePopup(q, e.clientX, e.clientY);
            return;
        }
        var third = size.w / 3;
        if (e.clientX < third) window.goToPrevPage();
        else if (e.clientX > 2 * third) window.goToNextPage();
        else bridge('centerClicked');
    }

    // ---------------------------------------------------------------- links and footnotes

    function targetOf(partPath, id) {
        var root = partRoot(book, partPath);
        if (!root || !id) return null;
        var all = root.querySelectorAll('[id], a[name]');
        for (var i = 0; i < all.length; i++) {
            if (all[i].getAttribute('id') === id || all[i].getAttribute('name') === id) return {root: root, node: all[i]};
        }
        return null;
    }

    function isFootnote(link, target) {
        if (/noteref/.test(epubType(link))) return true;
        if (target && (/note/.test(epubType(target.node)) || nameOf(target.node) === 'aside')) return true;
        return /^\s*([\[(]?\d{1,4}[\])]?|\*+)\s*$/.test(link.textContent);
    }

    function followLink(link) {
        var href = link.getAttribute('data-epub-href');
        if (isExternal(href)) {
            bridge('externalLinkClicked', href);
            return;
        }
        var hash = href.indexOf('#');
        var partPath = hash < 0 ? href : href.substring(0, hash);
        var id = hash < 0 ? '' : href.substring(hash + 1);
        if (partIndex(partPath) < 0) return;
        var target = targetOf(partPath, id);
        if (target && isFootnote(link, target)) {
            var node = target.node;
            if (node.textContent.replace(/\s+/g, '').length < 2) node = blockOf(target.root, node);
            bridge('footnoteLinkClicked', JSON.stringify({
                name: id,
                htmlContent: new XMLSerializer().serializeToString(node)
            }));
            return;
        }
        var position = target ? positionOfElement(target.root, partPath, target.node) :
            {partPath: partPath, tagIndexes: [], offset: 0};
        window.goToPosition(JSON.stringify(position));
    }

    // ---------------------------------------------------------------- start

    function onResize() {
        var w = window.innerWidth;
        var h = window.innerHeight;
        if (w === size.w && h === size.h) return;
        run(relayout);
    }

    function start() {
        el.viewport = document.getElementById('viewport');
        el.pager = document.getElementById('pager');
        el.content = document.getElementById('content');
        el.marks = document.getElementById('marks');
        el.measurePager = document.getElementById('measure-pager');
        el.measureContent = document.getElementById('measure-content');
        el.popup = document.getElementById('popup');
        geometry();
        document.addEventListener('selectionchange', onSelectionChange);
        document.addEventListener('touchstart', onTouchStart, {passive: true});
        document.addEventListener('touchend', onTouchEnd, {passive: true});
        document.addEventListener('click', onClick);
        var resizeTimer = 0;
        window.addEventListener('resize', function () {
            clearTimeout(resizeTimer);
            resizeTimer = setTimeout(onResize, 300);
        });
        window.addEventListener('error', function (e) { fail(e.message || 'Script error', false); });
        bridge('initializationCompleted');
    }

    if (document.readyState === 'loading') document.addEventListener('DOMContentLoaded', start);
    else start();
})();
