/*
 * Serves a cascading province, city and district picker from three tables, queried directly
 * through JdbcTemplate. The form field type selects the level, and the city and district levels
 * filter rows by a prefix of the parent code with SQL LIKE. A successful lookup returns an
 * ApiResponse inside HTTP 200. A missing field, an unknown type, an empty result or a database
 * error returns a plain text body with status 400, 404 or 500, so clients receive two body shapes.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class CityController {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/cityPicker")
    public ResponseEntity<Object> getCity(@RequestParam MultiValueMap<String, String> formData) {
        // 提取 type 字段
        String type = formData.getFirst("type");

        // A missing type is checked before the switch because switching on a null string throws
        // NullPointerException.
        if (type == null) {
            return ResponseEntity.status(HttpStatus.BAD_REQUEST).body("请求中缺少 'type' 字段");
        }

        switch (type) {
            case "province":
                return getProvince();
            case "city":
                String provinceCode = formData.getFirst("province_code");
                // Each level checks its own parent-code field: a city request needs province_code
                // and an area request needs city_code.
                if (provinceCode == null) {
                    return ResponseEntity.status(HttpStatus.BAD_REQUEST).body("请求中缺少 'province_code' 字段");
                }
                return getCity(provinceCode);
            case "area":
                String cityCode = formData.getFirst("city_code");
                if (cityCode == null) {
                    return ResponseEntity.status(HttpStatus.BAD_REQUEST).body("请求中缺少 'city_code' 字段");
                }
                return getArea(cityCode);
            default:
                return ResponseEntity.status(HttpStatus.BAD_REQUEST).body("请求中的 'type' 字段无效");
        }
    }

    private ResponseEntity<Object> getProvince() {
        try {
            // 查询所有省份数据
            List<Map<String, Object>> result = jdbcTemplate.queryForList("SELECT * FROM `province`");
            if (result.isEmpty()) {
                return ResponseEntity.status(HttpStatus.NOT_FOUND).body("未找到省份数据");
            } else {
                return ResponseEntity.ok(new ApiResponse(result, 200, "获取成功"));
            }
        } catch (DataAccessException e) {
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("获取省份数据时出错");
        }
    }

    private ResponseEntity<Object> getCity(String provinceCode) {
        try {
            // 查询符合省份代码的城市数据
            String sql = "SELECT * FROM `city` WHERE city_code LIKE ?";
            // The first two characters pick the province, so "110000" gives the pattern "11%",
            // which matches every city_code starting with 11. A code shorter than two characters
            // makes substring throw an exception that the DataAccessException catch does not
            // handle.
            String provinceCodePrefix = provinceCode.substring(0, 2) + "%";
            List<Map<String, Object>> result = jdbcTemplate.queryForList(sql, provinceCodePrefix);
            if (result.isEmpty()) {
                return ResponseEntity.status(HttpStatus.NOT_FOUND).body("未找到所提供省份代码的城市数据");
            } else {
                return ResponseEntity.ok(new ApiResponse(result, 200, "获取成功"));
            }
        } catch (DataAccessException e) {
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("获取城市数据时出错");
        }
    }

    private ResponseEntity<Object> getArea(String cityCode) {
        try {
            // 查询符合城市代码的区县数据
            String sql = "SELECT * FROM `area` WHERE area_code LIKE ?";
            // Four characters are kept here, so "110100" gives "1101%" and matches the district
            // codes under that city.
            String cityCodePrefix = cityCode.substring(0, 4) + "%";
            List<Map<String, Object>> result = jdbcTemplate.queryForList(sql, cityCodePrefix);
            if (result.isEmpty()) {
                return ResponseEntity.status(HttpStatus.NOT_FOUND).body("未找到所提供城市代码的区县数据");
            } else {
                // 处理 area_name 字段，去掉空格
                result.forEach(row -> {
                    String areaName = (String) row.get("area_name");
                    row.put("area_name", areaName.trim());
                });
                return ResponseEntity.ok(new ApiResponse(result, 200, "获取成功"));
            }
        } catch (DataAccessException e) {
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("获取区县数据时出错");
        }
    }
}
