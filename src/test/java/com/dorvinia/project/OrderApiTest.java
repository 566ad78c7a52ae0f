/*
 * Checks the order and pact endpoints against rows inserted straight into the tables. It also
 * checks the daily statistics by comparing the figures before and after one finished order is
 * added. Orders are listed, paged by user, edited and deleted. Pacts are listed, then found by
 * user and by pact id with user and car details joined in.
 */
package com.dorvinia.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

class OrderApiTest extends ApiTestBase {

    @Test
    void manageOrders() throws Exception {
        int parking = parking("t-east");
        int car = car(parking, 1);
        int user = user("t-130", "t-buyer", "pw");
        // The order is made by hand with status 0 and the fixture mode, whose name the order list
        // then shows.
        int id = insert("INSERT INTO `order` (UserId, CarId, OrderMoney, OutTime, Mode, OrderStatus, modeId, parking_id) "
                + "VALUES (?, ?, 20, NOW(), 1, 0, ?, ?)", user, car, mode(parking), parking);
        // The id is quoted because the order list reports orderId as a string.
        form("/api/AllOrder").andExpect(jsonPath("$.data[?(@.orderId == '" + id + "')].modeName").value("t-mode"));
        // This list must show the just-inserted order first, with its lot name joined in.
        form("/api/getorder").andExpect(jsonPath("$.data[0].orderId").value(String.valueOf(id)))
                .andExpect(jsonPath("$.data[0].parkingName").value("t-east"));
        // The user is fresh, so the paged lookup totals exactly 1 and shows the user's name.
        form("/api/FindOrderById", "userId", user, "pageNumber", 1, "pageSize", 10)
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].userName").value("t-buyer"));
        // The order id is sent as text, and the money and status as numbers.
        json("/api/uporderinfo", "orderId", String.valueOf(id), "orderMoney", 30.5, "orderStatus", 1).andExpect(code(200));
        assertEquals(30.5, value(Double.class, "SELECT OrderMoney FROM `order` WHERE OrderId = ?", id));
        assertEquals(1, value(Integer.class, "SELECT OrderStatus FROM `order` WHERE OrderId = ?", id));
        json("/api/delete_order", "orderIds", String.valueOf(id)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `order` WHERE OrderId = ?", id));
    }

    @Test
    void findPacts() throws Exception {
        int user = user("t-129", "t-signer", "pw");
        // This car carries only a model and a licence, the two car fields the pact lookup returns.
        int car = insert("INSERT INTO `car` (CarModel, CarLicense) VALUES ('t-model', 't-license')");
        int id = insert("INSERT INTO `pact` (CarId, UserId, PactMoney, OutTime, InTime) VALUES (?, ?, 500, NOW(), NOW())", car, user);
        form("/api/AllPact").andExpect(jsonPath("$.data[?(@.pactId == " + id + ")].pactMoney").value(500));
        form("/api/FindPactById", "UserId", user).andExpect(jsonPath("$.data[0].pactId").value(id));
        form("/api/FindPactByPactId", "PactId", id)
                .andExpect(jsonPath("$.data[0].userName").value("t-signer"))
                .andExpect(jsonPath("$.data[0].carModel").value("t-model"))
                .andExpect(jsonPath("$.data[0].carLicense").value("t-license"));
    }

    @Test
    void countFinishedOrdersOfToday() throws Exception {
        // Figures are read before inserting, so the test holds whatever orders the database
        // already has.
        String before = form("/api/getcount").andReturn().getResponse().getContentAsString();
        insert("INSERT INTO `order` (OrderMoney, OutTime, InTime, Mode, OrderStatus) VALUES (12.5, NOW(), NOW(), 1, 1)");
        String after = form("/api/getcount").andExpect(jsonPath("$.status").value(1))
                .andReturn().getResponse().getContentAsString();
        // Money figures must each grow by 12.5 and counts by 1; for example, a total of 100 before
        // must read 112.5 after.
        assertEquals(stat(before, "total_money") + 12.5, stat(after, "total_money"));
        assertEquals(stat(before, "today_total_day") + 12.5, stat(after, "today_total_day"));
        assertEquals(stat(before, "today_amount") + 1, stat(after, "today_amount"));
        assertEquals(stat(before, "total_orders") + 1, stat(after, "total_orders"));
    }

    private static double stat(String body, String name) {
        // Going through Number lets whole and decimal JSON values both compare as doubles.
        return ((Number) JsonPath.read(body, "$.data." + name)).doubleValue();
    }
}
