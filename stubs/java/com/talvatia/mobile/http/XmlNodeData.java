// Stand-in for the payment SDK's XmlNodeData: the nodes of a gateway answer by name.
package com.talvatia.mobile.http;

import java.util.Map;

public class XmlNodeData {
    private final Map<String, String> nodes;

    public XmlNodeData(Map<String, String> nodes) {
        this.nodes = nodes;
    }

    public String getText(String name) {
        return nodes.get(name);
    }

    @Override
    public String toString() {
        return nodes.toString();
    }
}
