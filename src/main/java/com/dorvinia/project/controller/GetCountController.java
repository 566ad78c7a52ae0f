/*
 * Builds a dashboard summary for POST /api/getcount. It runs a fixed series of SQL aggregates
 * through JdbcTemplate against the order, user and car tables and stores each figure in one map
 * under its own key. The figures are all-time totals, today and yesterday split by OrderStatus 1
 * and 0, today's status-1 money split by Mode 1 and 0, and the user and car counts. The map is
 * returned under status, message and data; a failure in any query discards the partial map and
 * returns status 500 with the exception message.
 */
package com.dorvinia.project.controller;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Controller
@RestController
@RequestMapping({"/api"})
@CrossOrigin
public class GetCountController {
    // Every query below is a fixed SQL string with no bound parameters, run through this injected
    // template.
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping({"/getcount"})
    @ResponseBody
    public Map<String, Object> getCount() {
        // Collects every figure; it is never reassigned, which lets the anonymous map at the
        // success return capture it.
        Map<String, Object> data = new HashMap<>();

        try {
            // SUM over no matching rows yields SQL NULL, which arrives as a null Double, so the
            // ternary stores 0.0 in its place.
            Double totalMoney = this.jdbcTemplate.queryForObject("SELECT SUM(OrderMoney) AS total_money FROM `order` where OrderStatus = 1", Double.class);
            data.put("total_money", totalMoney != null ? totalMoney : 0.0);
            // Covers every order regardless of status; COUNT(OrderMoney) skips rows whose
            // OrderMoney is NULL, and total_moneys is stored as returned, so it is null on an
            // empty table.
            Map<String, Object> orderResult = this.jdbcTemplate.queryForMap("SELECT COUNT(OrderMoney) AS total_orders, SUM(OrderMoney) AS total_moneys FROM `order`");
            data.put("total_orders", orderResult.get("total_orders"));
            data.put("total_moneys", orderResult.get("total_moneys"));
            // CURDATE() is the database's current date at midnight, so InTime >= CURDATE() selects
            // orders from the start of today; status 1 here and status 0 in the next query give
            // today's two groups.
            Map<String, Object> todaySuccessResult = this.jdbcTemplate.queryForMap("SELECT COUNT(OrderMoney) AS today_amount, SUM(OrderMoney) AS today_total_money FROM `order` WHERE InTime >= CURDATE() AND OrderStatus = 1");
            data.put("today_amount", todaySuccessResult.get("today_amount"));
            data.put("today_total_money", todaySuccessResult.get("today_total_money"));
            Map<String, Object> todayFailResult = this.jdbcTemplate.queryForMap("SELECT COUNT(OrderMoney) AS today2_amount , SUM(OrderMoney) AS today2_total_money FROM `order` WHERE InTime >= CURDATE() AND OrderStatus = 0");
            data.put("today2_amount", todayFailResult.get("today2_amount"));
            data.put("today2_total_money", todayFailResult.get("today2_total_money"));
            // Yesterday is a half-open window from one day before today's midnight up to, but
            // excluding, today's midnight, so an order at exactly 00:00 today counts only as
            // today.
            Map<String, Object> yesterdaySuccessResult = this.jdbcTemplate.queryForMap("SELECT COUNT(OrderMoney) AS yes_amount, SUM(OrderMoney) AS yesday_total_money FROM `order` WHERE InTime >= CURDATE() - INTERVAL 1 DAY AND InTime < CURDATE() AND OrderStatus = 1");
            data.put("yes_amount", yesterdaySuccessResult.get("yes_amount"));
            data.put("yesday_total_money", yesterdaySuccessResult.get("yesday_total_money"));
            // For yesterday's status-0 orders only a count is taken, with no money sum.
            Map<String, Object> yesterdayFailResult = this.jdbcTemplate.queryForMap("SELECT COUNT(OrderMoney) AS yes2_amount FROM `order` WHERE InTime >= CURDATE() - INTERVAL 1 DAY AND InTime < CURDATE() AND OrderStatus = 0");
            data.put("yes2_amount", yesterdayFailResult.get("yes2_amount"));
            // Today's status-1 money is split by Mode: Mode 1 goes to today_total_day and Mode 0
            // to today_total_hour, each defaulting to 0.0 when no row matches.
            Double todayTotalDay = this.jdbcTemplate.queryForObject("SELECT SUM(OrderMoney) AS today_total_day FROM `order` WHERE InTime >= CURDATE() AND OrderStatus = 1 AND Mode = 1", Double.class);
            data.put("today_total_day", todayTotalDay != null ? todayTotalDay : 0.0);
            Double todayTotalHour = this.jdbcTemplate.queryForObject("SELECT SUM(OrderMoney) AS today_total_hour FROM `order` WHERE InTime >= CURDATE() AND OrderStatus = 1 AND Mode = 0", Double.class);
            data.put("today_total_hour", todayTotalHour != null ? todayTotalHour : 0.0);
            // COUNT returns 0 rather than NULL on an empty table, and the value arrives as a
            // Double, so 42 users are reported as 42.0.
            Double totalUser = this.jdbcTemplate.queryForObject("SELECT COUNT(UserId) AS total_user FROM `user` ", Double.class);
            data.put("total_user", totalUser != null ? totalUser : 0.0);
            Double totalCar = this.jdbcTemplate.queryForObject("SELECT COUNT(CarId) AS total_car FROM `car` ", Double.class);
            data.put("total_car", totalCar != null ? totalCar : 0.0);
            // Double-brace initialization builds an anonymous HashMap subclass whose initializer
            // fills status 1, the message and the collected data.
            return new HashMap<String, Object>() {
                {
                    this.put("status", 1);
                    this.put("message", "获取成功！");
                    this.put("data", data);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the data key is still present but holds null, and the message is the
            // exception's own text.
            return new HashMap<String, Object>() {
                {
                    this.put("status", 500);
                    this.put("message", e.getMessage());
                    this.put("data", null);
                }
            };
        }
    }
}
