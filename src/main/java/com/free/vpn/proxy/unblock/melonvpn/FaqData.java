/*
 * Builds a new map from each FAQ question to its answer paragraphs on every call. Each caller gets
 * its own mutable copy.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaqData {
    public static HashMap<String, List<String>> getFaqs() {
        List<String> answer;

        // Keys are the exact question strings. Putting the same question again would replace the
        // earlier answer. A HashMap keeps no insertion order, so readers must impose their own
        // order.
        HashMap<String, List<String>> faqList = new HashMap<>();

        // A fresh list is made for each question so that no two keys share one list. Reusing a
        // single list would show every answer under every question.
        answer = new ArrayList<>();
        answer.add("VPN is virtual private network. It allows you stay private, stay secure, and access any online content you want-no matter where you are.");
        faqList.put("Why I need a VPN?",answer);

        answer = new ArrayList<>();
        answer.add("We use SSL to encrypt your internet data. Your data is undecipherable to prying eyes while in transit. Moreover, we do not collect, log, store, share any data belonging to users, please feel safe to use our product.");
        faqList.put("Is it safe?",answer);

        answer = new ArrayList<>();
        answer.add("Click the Carrot symbol button on the middle place of the home page. Then please 'Trust this application' if your device asks for permission.");
        faqList.put("How to use this VPN?",answer);

        answer = new ArrayList<>();
        answer.add("Click the same connect button on the home page to disconnect VPN.");
        faqList.put("How disconnect this VPN?",answer);

        answer = new ArrayList<>();
        answer.add("Choose the location you want in the server list, then VPN will connect to the location you click(But we recommend you to connect with top server).");
        faqList.put("How to switch server location?",answer);

        return faqList;
    }

}
