/*
 * Holds one process-wide sandbox switch and two getters for the face-verification endpoint and app
 * key. Each getter returns one of two fixed strings depending on that switch.
 */
package com.dorrito.supplychain.module.ccbloan;

/**
 * Both values below are chosen by isSandbox when they are read, so setting isSandbox before face
 * verification takes effect.
 */
public class CCBConstnt {
    /**
     * Shared by every caller in the process. Java starts it as false, so unless something sets it
     * both getters return their non-sandbox values.
     */
    public static boolean isSandbox;
    /**
     * Returns the fixed sandbox host and port when isSandbox is true, and an empty string
     * otherwise.
     */
    public static String getFaceUrl() {
        return isSandbox ? "http://203.0.113.10:8101" : "";
    }
    /**
     * Returns one of two fixed key strings, the first in sandbox mode and the second otherwise.
     * They are returned as written, so a key change must go into the branch for the matching mode.
     */
    public static String getFaceAppKey() {
        return isSandbox ? "JjVnDQYjjJZHH86HI6O6ogu3EJgskdMWrtjrRwlcHttDdF78f6JxLDnWUAXTpMHRgj1n9JY9lg8VJ0SmLOUNMzDMhqtnmWSPFGfCgB5aEMWHQU9MfSXai1eqPG7orIvhbTev+Ewupx5RJH3pP4IXiYZrztbnI9UiHqKb0DUkuNtSekekDLALal7sBBU1WjG5MAw6FBuDW4fF57pSryTnwJyD/LMfIpuyTgKigR2frH1CYT0AExjBqgJmB3tuXyzVfUHlixY/vA9x/JIFtNsSY1tyeDuPkM00uPlvr88m6LMa6ac7tmi61MA+CaVXUPzod9s29Njg8xaO19j948b2yhn71H6yIjVY2hpnOi9nlgzm7OJa9aUtmpr66l7pCe+TCL64eVSK1HcEd8n3stJzOZyUxPrbaB145YtC8hv0iEtZjP0scb056aTSfulY7m4eOSRS7ejE5MgRyK8yZuYGUeERB0rQbYYt3JCmeTIGSDp8L6yNhHGizM3hbTr6y4nj86KDNXraYJe+TdyEX8qJjL47/xm1FrDmnIv5IvE6LJ/nhMjcKOquF/KrAAWm9HQ/Ols7IX3Un4J3HL27v44KNqEMf4Aiu6RBORxQZw/NmVsC0G9M93tf4qwOFHcCEoo7bgdA6eEYKnPjFV6jv2DSGamrE4WWBMdcM6coSExCYrZArLiN2va+1kwHSM1LCIdICXMH5EndW9jKiNepcZbJ4rY8iwnoWvv8V/nREV1wZuZqq7SrBrz94OBI3K8zTDsi3jWsopGhT5cS3DQMhiAb3lupRH86SaMZUnlouO/MUdyGMwjnGMOlSFe7pZonuf5FNl+N6u8or8rBvqDzlVxpI+MQ7SnLcGfoarvPQ0mWtafTrp0fES36mi5N5ZoVkPjB6CR3zSs2b4hyJk+n1SUNKlSo2HFTqiiGWFRUkHVoUyPvxs5z7mc7mVYKVSmBV90pvfxdu1kCKa8rE2LjUeZBhD=="
                : "8PPrlOYWm4b/JAx2cGVhkvFMBCWaTr4YBs8Cr+FhCdzjLdonBP4oRsbvKyUbDBXZu7rb0cni6/dyA2HmtifRnv/z+ksW4QWraBbUrORGonxnk8qlrlSAGZhOvkXfNCV80HAHVpG+OvWXV2Bx+9pahu9qXNNlf++Dln6ST7v93nozpcrZXprGF4l7IT4kcgjFXJ/0RxLw+fGm6Zpq4Anixpn3YDFbi0MsAaE30o/pLR5NDIMnthiTRgezyOKIg0VAvM3MbrqBCvqq8kcLdQmQoUmoYKMnikmyCySrl2ijHfm1M/BSEeeU2G9g3yFoVbtDnDuVHAnoKB8I3XbmKnXbYphAw/91fMDbO1wl2bJm0e2AC6cEQBzdauVtbkq60uODPUofTPCgLwx5k9n1Cm8Rmso1fjjuFwEpbVaMivmX3nh/OTyEOEF6030rN30Kma4GuAOnwuEMWPJX6f+/cCa+kl3WAzLORtUYnN4M1hw8doowUdJwiqubUE7mSoTieStZwiOjbfUDn11mPwO996kwmIqW9IodS2VF0U45uQXTFCM4zlY7m8SRpf/5CW6DeV2GxPTezTSW2CmYLfNMz6bw7kUIcs6g9ZUOsHhhTrw+u7fKMxEtmKknPhlMaPNIuQ2YX45XYi49Uvw2XM6yXBQXqbUXhT6lOgomJX2oZpSc86pPnxieVzeC0bGSXlGqZh2MIVi1kerLHN4h/Vfhbd4km/YQwZpEwphNyuIUPZ1mElvecyJwEc3eOX80fg/pH7w2YjkUlKon1MXmDIMyk3q4Mmjvoxv2u9OX/gDa8dYWn7DeogizfXv8gp4LcR1mp35jSTPAspPfrlM9PyQZt2IQGxU5BeZ0tmGe92KXzzKs7zlzfv8hq1B9xU9IylGnKgrfeHYRWxBXfnqTZZQvoLfXqAgyGma929bXBnm/rAeOn+Y=";
    }
}
