// Stand-in for the payment SDK's HttpResponse.
package com.talvatia.mobile.http;

public class HttpResponse {
    private final XmlNodeData xml;

    public HttpResponse(XmlNodeData xml) {
        this.xml = xml;
    }

    public XmlNodeData getXml() {
        return xml;
    }

    public String getText() {
        return xml.toString();
    }
}
