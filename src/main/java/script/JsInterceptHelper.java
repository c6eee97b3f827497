package script;

/**
 * The script TordelorWebViewClient injects into the site's pages. It reports to the page's
 * "interception" JavaScript interface (InterceptionBridge, feeding KgoWebRequestHandler):
 * <ul>
 * <li>{@code interception.onUrl(href)} once per page;</li>
 * <li>{@code interception.onRequest(method, url, json, contentType, isContainsFile)} for every form
 * submit: method "GET" or "POST", the absolute action URL, the fields as a JSON object of strings
 * (a name used more than once becomes "name[]" with a JSON array of strings; null for GET), the
 * form's enctype, and whether a file input has a file;</li>
 * <li>{@code interception.onEvent(name)} for "pageshow" and "pagehide".</li>
 * </ul>
 * The WebView then performs the submit; TordelorWebViewClient matches a reported POST by URL and
 * replays it as an app request. Installing twice in one page does nothing.
 */
public final class JsInterceptHelper {
    private JsInterceptHelper() {
    }

    public static String getInterceptHeader() {
        return "(function(){"
                + "if(window.__renvitroIntercept){return;}window.__renvitroIntercept=true;"
                + "var b=window.interception;if(!b){return;}"
                + "try{b.onUrl(String(window.location.href));}catch(e){}"
                + "function fields(f){var o={},hasFile=false,els=f.elements;"
                + "function add(n,v){if(o.hasOwnProperty(n)){if(!Array.isArray(o[n])){o[n]=[o[n]];}o[n].push(v);}"
                + "else{o[n]=n.slice(-2)==='[]'?[v]:v;}}"
                + "for(var i=0;i<els.length;i++){var el=els[i];if(!el.name||el.disabled){continue;}"
                + "var t=(el.type||'').toLowerCase();"
                + "if(t==='file'){if(el.files&&el.files.length){hasFile=true;}continue;}"
                + "if((t==='checkbox'||t==='radio')&&!el.checked){continue;}"
                + "if(t==='submit'||t==='button'||t==='reset'||t==='image'){continue;}"
                + "if(el.tagName==='SELECT'&&el.multiple){for(var j=0;j<el.options.length;j++){"
                + "if(el.options[j].selected){add(el.name,String(el.options[j].value));}}}"
                + "else{add(el.name,String(el.value));}}"
                + "var out={};for(var p in o){if(o.hasOwnProperty(p)){"
                + "if(Array.isArray(o[p])){out[p.slice(-2)==='[]'?p:p+'[]']=o[p];}else{out[p]=o[p];}}}"
                + "return {json:JSON.stringify(out),hasFile:hasFile};}"
                + "document.addEventListener('submit',function(ev){try{var f=ev.target;if(!f||f.tagName!=='FORM'){return;}"
                + "var m=(f.getAttribute('method')||'GET').toUpperCase();"
                + "var a=f.action?String(f.action):String(window.location.href);"
                + "var r=fields(f);"
                + "if(m==='POST'){b.onRequest('POST',a,r.json,f.enctype||'application/x-www-form-urlencoded',r.hasFile);}"
                + "else{b.onRequest('GET',a,null,null,false);}"
                + "}catch(e){}},true);"
                + "window.addEventListener('pageshow',function(){try{b.onEvent('pageshow');}catch(e){}});"
                + "window.addEventListener('pagehide',function(){try{b.onEvent('pagehide');}catch(e){}});"
                + "})();";
    }
}
