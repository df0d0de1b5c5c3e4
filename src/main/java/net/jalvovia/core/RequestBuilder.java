package net.jalvovia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * to build a request
 * 
 */
public final class RequestBuilder {
    public HttpUrl url;
    public String method;
    public Map headerMap;
    public Headers headers;
    public Object tag;
    public RequestBody body;

    /**
     * Values are kept in a list per name, so one name can carry several values.
     */
    public RequestBuilder() {
        this.headerMap = new HashMap();
    }

    // leaves the header map unset; Request.toBuilder() fills it
    public RequestBuilder(int ignored) {
    }


	/**
	 * param 
	 * @param url String
	 * @return RequestBuilder
	 */
    public RequestBuilder url(String url) {
        return url(HttpUrl.parse(url));
    }

    /**
	 * param 
	 * @param url HttpUrl
	 * @return RequestBuilder
	 */
    public RequestBuilder url(HttpUrl url) {
        this.url = url;
        return this;
    }
    
	/**
	 * add header
	 * @param name String
	 * @param value String
	 * @return RequestBuilder
	 */
    public RequestBuilder addHeader(String name, String value) {
        // Needs headerMap to be non-null, which the no-argument constructor ensures. A repeated
        // name appends: adding "Accept" twice sends two Accept values.
        Map headerNameMap = this.headerMap;
        if(!headerNameMap.containsKey(name)) {
            List list = new ArrayList();
            headerNameMap.put(name, list);
        }
        List<String> valueList = (List)headerNameMap.get(name);
        valueList.add(value);
        return this;
    }

	/**
	 * add key-value of header 
	 * @param name String
	 * @param value String
	 * @return RequestBuilder
	 */
    public RequestBuilder header(String name, String value) {
        // Same as addHeader. This never replaces a value already set for the name.
        return addHeader(name, value);
    }
    
	/**
	 * headers  
	 * @param headers Headers
	 * @return RequestBuilder
	 */
    public RequestBuilder headers(Headers headers) {
        this.headers = headers;
        return this;
    }

	/**
	 * set  request method
	 * @return RequestBuilder
	 */
    public RequestBuilder get() {
        // The body is cleared as well, since RealCall sends GET whenever the body is null.
        this.method = "GET";
        this.body = null;
        return this;
    }

	/**
	 * set  request method and body  
	 * @param body RequestBody
	 * @return RequestBuilder
	 */
    public RequestBuilder post(RequestBody body) {
        // RealCall writes the body only when it is non-empty. A null body here makes RealCall send
        // GET instead.
        this.method = "POST";
        this.body = body;
        return this;
    }
    
	/**
	 * sets the tag. 
	 * @param tag Object
	 * @return RequestBuilder
	 */
    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }
	/**
	 * build to Request
	 * @return Request
	 */
    public Request build() {
        // The request reads this builder's fields live, so changing the builder afterwards changes
        // the request.
        return new BuilderRequest(this);
    }

}
