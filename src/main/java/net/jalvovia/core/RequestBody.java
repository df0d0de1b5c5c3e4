package net.jalvovia.core;

/**
 * Holds either content or bytes, chosen by type, and the other field stays null. RealCall writes
 * only the field that matches type, and only when it is non-empty.
 */
public class RequestBody {

    public MediaType contentType;
    public BodyType type;
    public String content;
    public byte[] bytes;

    /**
     * With this constructor type stays null, so RealCall writes no body data.
     */
    public RequestBody(){}

    /**
     * param
     * @param contentType MediaType
     * @param content String
     * @return RequestBody
     */
    public static RequestBody create(MediaType contentType,String content){
        return new RequestBody(contentType, content, BodyType.STRING_TYPE);
    }
    
    /**
     * param
     * @param contentType MediaType
     * @param bytes byte[]
     * @return RequestBody
     */
    public static RequestBody create(MediaType contentType,byte[] bytes){
        return new RequestBody(contentType, bytes, BodyType.BYTE_ARRAY_TYPE);
    }

    public RequestBody(MediaType contentType, String content, BodyType type) {
        this.contentType = contentType;
        this.content = content;
        this.type = type;
    }
    
	/**
	 * param 
	 * @param contentType MediaType
	 * @param bytes byte[]
	 * @param type BodyType
	 */
    public RequestBody(MediaType contentType, byte[] bytes, BodyType type) {
        this.contentType = contentType;
        this.bytes = bytes;
        this.type = type;
    }
}
